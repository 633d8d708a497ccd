package com.welredor.queryengine.state;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListComparator implements Comparator {
    public final int kind;
    public final Comparator delegate;

    public ListComparator(Comparator comparator, int i) {
        this.kind = i;
        this.delegate = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Kind 0 compares lists element by element. Any other kind puts nulls last and delegates
        // for two non-null values.
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                List list2 = (List) obj2;
                if (list == list2) {
                    return 0;
                }
                // The first unequal element pair decides the order. If one list runs out first,
                // the shorter list sorts first.
                while (!list.isEmpty()) {
                    if (list2.isEmpty()) {
                        return 1;
                    }
                    int compare = this.delegate.compare(CollectionsKt.first(list), CollectionsKt.first(list2));
                    if (compare != 0) {
                        return compare;
                    }
                    list = CollectionsKt.drop(list, 1);
                    list2 = CollectionsKt.drop(list2, 1);
                }
                // A proper prefix sorts first, so [1, 2] comes before [1, 2, 3].
                return list2.isEmpty() ? 0 : -1;
            default:
                return obj == obj2 ? 0 : obj == null ? 1 : obj2 == null ? -1 : this.delegate.compare(obj, obj2);
        }
    }
}
