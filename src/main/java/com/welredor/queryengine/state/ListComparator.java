/*
 * Comparator whose mode is chosen by kind: 0 orders lists lexicographically with the delegate, and
 * any other kind orders single values with nulls last.
 */
package com.welredor.queryengine.state;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListComparator implements Comparator {
    public final int kind;
    public final Comparator delegate;

    public ListComparator(Comparator delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0:
                List leftList = (List) left;
                List rightList = (List) right;
                if (leftList == rightList) {
                    return 0;
                }
                // Compares element by element and returns the first non-zero delegate result, so
                // comparing [1,2] with [1,3] gives the delegate's result for 2 against 3.
                while (!leftList.isEmpty()) {
                    // The left list still has elements, so the longer list sorts after its prefix:
                    // [1,2] against [1] returns 1.
                    if (rightList.isEmpty()) {
                        return 1;
                    }
                    int compare = this.delegate.compare(CollectionsKt.first(leftList), CollectionsKt.first(rightList));
                    if (compare != 0) {
                        return compare;
                    }
                    leftList = CollectionsKt.drop(leftList, 1);
                    rightList = CollectionsKt.drop(rightList, 1);
                }
                // The left list ran out first: equal lengths give 0, otherwise left is a proper
                // prefix and sorts before.
                return rightList.isEmpty() ? 0 : -1;
            default:
                // Identical references compare equal without calling the delegate; null ranks
                // after every non-null value.
                return left == right ? 0 : left == null ? 1 : right == null ? -1 : this.delegate.compare(left, right);
        }
    }
}
