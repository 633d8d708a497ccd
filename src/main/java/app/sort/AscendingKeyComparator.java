/*
 * Orders objects by the Comparable key that keyExtractor returns, smallest key first, using
 * ComparableOrder.compareValues to compare the two keys.
 */
package app.sort;

import app.util.ComparableOrder;

import java.util.Comparator;

import functions.KeySelector;

public final class AscendingKeyComparator implements Comparator {

    public final KeySelector keyExtractor;

    public AscendingKeyComparator(KeySelector keyExtractor) {
        this.keyExtractor = keyExtractor;
    }

    @Override
    public final int compare(Object a, Object b) {
        return ComparableOrder.compareValues((Comparable)this.keyExtractor.invoke(a), (Comparable)this.keyExtractor.invoke(b));
    }
}
