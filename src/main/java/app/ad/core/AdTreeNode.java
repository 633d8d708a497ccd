/*
 * Holds a tree node for ad results, linked both ways through children and parent, with an optional
 * error. getLeaves and getAllNodes walk the subtree recursively, so their cost and stack depth
 * grow with its size and height.
 */
package app.ad.core;

import com.obleno.common.SDKError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class AdTreeNode {
	public AdOwner owner;
	public ArrayList children;
	public Pair pair;
	public AdTreeNode parent;
	public SDKError error;

	public AdTreeNode() {
	}

	public final ArrayList getLeaves() {
		ArrayList leaves = new ArrayList();
		ArrayList childList = this.children;
		// A null children list marks a leaf. A non-null but empty list adds nothing, so such a
		// node has no leaves at all.
		if (childList == null) {
			leaves.add(this);
		} else {
			Iterator iterator = childList.iterator();
			while (iterator.hasNext()) {
				leaves.addAll(((AdTreeNode) iterator.next()).getLeaves());
			}
		}
		return leaves;
	}

	public final List getAllNodes() {
		// Nodes come in pre-order: this node first, then each child's subtree in list order.
		List nodes = CollectionsKt.mutableListOf(new AdTreeNode[]{this});
		ArrayList childList = this.children;
		if (childList != null) {
			for (AdTreeNode child : (ArrayList<AdTreeNode>) childList) {
				nodes.addAll(child.getAllNodes());
			}
		}
		return nodes;
	}

	public AdTreeNode(int i) {
	}
}
