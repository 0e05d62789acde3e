package app.ui;

public class ViewportSettings {

    public int count;
    public int offset;
    public float scale;
    public float ratio;

    public ViewportSettings(){
        this.count = 4;
        this.offset = 0;
        this.scale = 1.0f;
        this.ratio = Float.NaN;
    }
}
