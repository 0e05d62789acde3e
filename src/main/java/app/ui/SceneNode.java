package app.ui;

import java.util.ArrayList;
import java.util.List;

public class SceneNode implements Content, Dispatchable {

    public final List<Dispatchable> children = new ArrayList<>();

    public final String name;
    public final boolean visible;
    public final NodeMatch mover;
    public final ValueCallback2<?, Float> xTrack;
    public final ValueCallback2<?, Float> scaleTrack;
    public final ValueCallback2<?, Float> alphaTrack;

    public SceneNode(NodeVisitor nodeVisitor, NodeSpec spec) {
        this.name = spec.getName();
        this.visible = spec.isVisible();
        this.mover = spec.getMover();
        this.xTrack = spec.getX().build();
        this.scaleTrack = spec.getScale().build();
        this.alphaTrack = spec.getAlpha().build();
        nodeVisitor.addTrack(xTrack);
        nodeVisitor.addTrack(scaleTrack);
        nodeVisitor.addTrack(alphaTrack);
        this.xTrack.bind(this);
        this.scaleTrack.bind(this);
        this.alphaTrack.bind(this);
    }

    @Override
    public String getName() {
        return name;
    }

    public boolean isVisible() {
        return visible;
    }

    public NodeMatch getMover() {
        return mover;
    }

    public ValueCallback2<?, Float> getXTrack() {
        return xTrack;
    }

    public ValueCallback2<?, Float> getScaleTrack() {
        return scaleTrack;
    }

    public ValueCallback2<?, Float> getAlphaTrack() {
        return alphaTrack;
    }

    @Override
    public void update() {
        for (int i = 0; i < children.size(); i++) {
            Dispatchable dispatchable = children.get(i);
            dispatchable.update();
        }
    }

    public void addChild(Dispatchable dispatchable) {
        children.add(dispatchable);
    }

    @Override
    public void collect(List<Content> currentContent, List<Content> newContent) {
    }

}
