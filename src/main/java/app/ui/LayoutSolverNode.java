/*
 * Chains layout nodes along one axis, starting from a first node and extended through appendNode,
 * and computes the chain's extent by walking the anchor dependency graph. computeMin and
 * computeMax recurse through DependencyNode entries while accumulating offsets, and computeOffset
 * combines their results according to whether the first node's anchors are tied to the context's
 * left or right node. propagate clears per-orientation solver flags on nodes reachable from the
 * first node, and propagateEdges triggers it only when the first node is a start or end marker.
 */
package app.ui;

import java.util.ArrayList;

public class LayoutSolverNode {
   /**
    * Shared by every instance: each constructor takes the current value as its id and then
    * increments it, so ids run 0, 1, 2 in construction order.
    */
   public static int instanceCount = 0;
   public int id;
   public int side = 0;
   public boolean visited = false;
   /**
    * The constructor's node becomes both first and last but is never added to nodes; only
    * appendNode adds to the list and moves last.
    */
   public BaseLayoutNode first = null;
   public BaseLayoutNode last = null;
   public ArrayList<BaseLayoutNode> nodes = new ArrayList<>();
   public int axis;
   public static final int EDGE_START = 1;
   public static final int EDGE_END = 2;
   public static final int EDGE_NONE = 0;

   public LayoutSolverNode(BaseLayoutNode node, int axis) {
      // Assigns id before incrementing, so if the counter holds 4, this node gets id 4 and the
      // counter becomes 5.
      instanceCount = (this.id = instanceCount) + 1;
      this.first = node;
      this.last = node;
      this.axis = axis;
   }

   /**
    * Returns at once when the node's flag for this orientation is already false, which stops
    * revisiting cleared nodes. It follows only dependencies that point at another node's start
    * anchor. A group recurses into its children, a NodeLinker keeps its flag, and any other node
    * clears its own flag before the walk continues into the target. The result is always false.
    */
   private boolean propagate(BaseLayoutNode node, int orientation) {
      if (!node.solver.flags[orientation]) {
         return false;
      }

      for (LayoutItem2 item : node.startAnchor.entries) {
         if (item instanceof DependencyNode) {
            DependencyNode dependency = (DependencyNode) item;
            BaseLayoutNode target = dependency.target;
            if (target == node || dependency != target.startAnchor) {
               continue;
            }

            if (node instanceof GroupNode) {
               ArrayList<BaseLayoutNode> children = ((GroupNode) node).children;
               int size = children.size();
               int index = 0;
               while (index < size) {
                  BaseLayoutNode child = children.get(index);
                  index++;
                  this.propagate(child, orientation);
               }
            } else if (!(node instanceof NodeLinker)) {
               node.solver.flags[orientation] = false;
            }

            this.propagate(dependency.target, orientation);
         }
      }

      // Walks the end anchor's entries with the same test as above, so here too only links into
      // another node's start anchor are followed.
      for (LayoutItem2 item : node.endAnchor.entries) {
         if (item instanceof DependencyNode) {
            DependencyNode dependency = (DependencyNode) item;
            BaseLayoutNode target = dependency.target;
            if (target == node || dependency != target.startAnchor) {
               continue;
            }

            if (node instanceof GroupNode) {
               ArrayList<BaseLayoutNode> children = ((GroupNode) node).children;
               int size = children.size();
               int index = 0;
               while (index < size) {
                  BaseLayoutNode child = children.get(index);
                  index++;
                  this.propagate(child, orientation);
               }
            } else if (!(node instanceof NodeLinker)) {
               node.solver.flags[orientation] = false;
            }

            this.propagate(dependency.target, orientation);
         }
      }

      return false;
   }

   /**
    * Gives the smallest offset reachable from this anchor. A NodeLinker target ends the walk at
    * the offset passed in, and each dependency on a different node adds its own offset before
    * recursing.
    */
   private long computeMin(DependencyNode container, long offset) {
      BaseLayoutNode target = container.target;
      if (target instanceof NodeLinker) {
         return offset;
      }

      int size = container.entries.size();
      long result = offset;
      for (int i = 0; i < size; ++i) {
         LayoutItem2 item = container.entries.get(i);
         if (item instanceof DependencyNode) {
            DependencyNode dependency = (DependencyNode) item;
            if (dependency.target != target) {
               result = Math.min(result, this.computeMin(dependency, dependency.offset + offset));
            }
         }
      }

      // At the end anchor the walk also crosses back over the target. With offset 10, size 4 and
      // start-anchor offset 2, end is 6, and the candidates are computeMin(start, 6) and 6 - 2 =
      // 4.
      if (container == target.endAnchor) {
         long targetSize = target.getSize();
         DependencyNode start = target.startAnchor;
         long end = offset - targetSize;
         return Math.min(Math.min(result, this.computeMin(start, end)), end - target.startAnchor.offset);
      }

      return result;
   }

   /**
    * Mirrors computeMin and keeps the largest reachable offset. NodeLinker targets again return
    * the incoming offset unchanged.
    */
   private long computeMax(DependencyNode container, long offset) {
      BaseLayoutNode target = container.target;
      if (target instanceof NodeLinker) {
         return offset;
      }

      int size = container.entries.size();
      long result = offset;
      for (int i = 0; i < size; ++i) {
         LayoutItem2 item = container.entries.get(i);
         if (item instanceof DependencyNode) {
            DependencyNode dependency = (DependencyNode) item;
            if (dependency.target != target) {
               result = Math.max(result, this.computeMax(dependency, dependency.offset + offset));
            }
         }
      }

      // At the start anchor the walk crosses forward over the target. With offset 10, size 4 and
      // end-anchor offset 3, start is 14, and the candidates are computeMax(end, 14) and 14 - 3 =
      // 11.
      if (container == target.startAnchor) {
         long targetSize = target.getSize();
         DependencyNode end = target.endAnchor;
         long start = offset + targetSize;
         return Math.max(Math.max(result, this.computeMax(end, start)), start - target.endAnchor.offset);
      }

      return result;
   }

   /**
    * Both checks look at first: a StartMarker uses orientation 0 and an EndMarker uses orientation
    * 1, so at most one of the two can fire for a given chain.
    */
   public void propagateEdges(boolean fromStart, boolean fromEnd) {
      if (fromStart && this.first instanceof StartMarker) {
         this.propagate(this.first, 0);
      }

      if (fromEnd && this.first instanceof EndMarker) {
         this.propagate(this.first, 1);
      }

   }

   /**
    * Yields 0 unless first suits the orientation: a GroupNode's index must equal it, and otherwise
    * orientation 0 needs a StartMarker and any other orientation needs an EndMarker.
    */
   public long computeOffset(LayoutContext context, int orientation) {
      BaseLayoutNode node = this.first;
      boolean isGroup = node instanceof GroupNode;
      long fallback = 0L;
      if (isGroup) {
         if (((GroupNode) node).index != orientation) {
            return 0L;
         }
      } else if (orientation == 0) {
         if (!(node instanceof StartMarker)) {
            return 0L;
         }
      } else if (!(node instanceof EndMarker)) {
         return 0L;
      }

      // Orientation 0 reads the context's left node and any other orientation reads the right
      // node.
      DependencyNode start = (orientation == 0 ? context.leftNode : context.rightNode).startAnchor;
      DependencyNode end = (orientation == 0 ? context.leftNode : context.rightNode).endAnchor;
      // An anchor counts as linked when the context anchor appears among its dependents.
      boolean startLinked = node.startAnchor.dependents.contains(start);
      boolean endLinked = this.first.endAnchor.dependents.contains(end);
      long size = this.first.getSize();
      // When both ends are linked, the free space on each side is split by the solver's bias.
      if (startLinked && endLinked) {
         long maxStart = this.computeMax(this.first.startAnchor, 0L);
         long minEnd = this.computeMin(this.first.endAnchor, 0L);
         long startGap = maxStart - size;
         BaseLayoutNode current = this.first;
         int endOffset = current.endAnchor.offset;
         // The end-anchor offset is added only when startGap is at least its negation. The same
         // pattern applies to rightGap.
         long leftGap = startGap >= -endOffset ? startGap + endOffset : startGap;
         long endGap = -minEnd - size;
         int startOffset = current.startAnchor.offset;
         long trimmedEndGap = endGap - startOffset;
         long rightGap = trimmedEndGap >= startOffset ? trimmedEndGap - startOffset : trimmedEndGap;
         float bias = current.solver.ratio(orientation);
         // A bias of zero or below falls back to a gap of 0. For example, with leftGap 10,
         // rightGap 10 and bias 0.5, gap is 10/0.5 + 10/0.5 = 40, and biasedGap is (long)(40 * 0.5
         // + 0.5) = 20.
         float gap = bias > 0.0F ? (long) (leftGap / (1.0F - bias) + rightGap / bias) : fallback;
         long biasedGap = (long) (gap * bias + 0.5F);
         long total = biasedGap + size + (long) StringHelper.blend(1.0F, bias, gap, 0.5F);
         return this.first.startAnchor.offset + total - this.first.endAnchor.offset;
      }

      // Only the start is linked, so the extent is the farther of the dependency walk and the
      // start offset plus the size.
      if (startLinked) {
         DependencyNode startAnchor = this.first.startAnchor;
         return Math.max(this.computeMax(startAnchor, startAnchor.offset), this.first.startAnchor.offset + size);
      }

      // Only the end is linked, so computeMin's result is negated to turn a distance measured
      // backward into a positive extent.
      if (endLinked) {
         DependencyNode endAnchor = this.first.endAnchor;
         return Math.max(-this.computeMin(endAnchor, endAnchor.offset), -this.first.endAnchor.offset + size);
      }

      // Neither end is linked, so the extent is size plus the start offset minus the end offset.
      // For example, size 50, start 5 and end 2 give 53.
      BaseLayoutNode current = this.first;
      long startOffset = current.startAnchor.offset;
      return current.getSize() + startOffset - this.first.endAnchor.offset;
   }

   public void appendNode(BaseLayoutNode node) {
      this.nodes.add(node);
      this.last = node;
   }
}
