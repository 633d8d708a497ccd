/*
 * Orders objects by the key that keyExtractor returns, largest first, by passing the two keys to
 * ComparableOrder.compareValues in swapped order.
 */
package app.sort;

import app.util.ComparableOrder;

import java.util.Comparator;

import functions.KeySelector;

public final class DescendingKeyComparator implements Comparator {

    public final KeySelector keyExtractor;


    public DescendingKeyComparator(KeySelector keyExtractor) {
        this.keyExtractor = keyExtractor;
    }

    @Override
    public final int compare(Object a, Object b) {
        return ComparableOrder.compareValues((Comparable)this.keyExtractor.invoke(b), (Comparable)this.keyExtractor.invoke(a));
    }

}
