package unnamed;

/** A RequestManager's place among the managers of nested screens. */
public interface RequestManagerTreeNode {
}
