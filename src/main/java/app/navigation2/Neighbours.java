/*
 * Holds an immutable pair of previous and next values, where the Absent.INSTANCE sentinel stands
 * for a missing side. The has-checks compare each side to that sentinel by identity. The
 * with-methods return a new pair and leave this one unchanged, and the constructors fill any side
 * they omit with the sentinel.
 */
package app.navigation2;

import app.sentinel.Absent;

// Absent.INSTANCE marks a missing neighbour
public final class Neighbours {

    public final Object previous;
    public final Object next;


    public final Object getPrevious() {
        return this.previous;
    }


    public final Object getNext() {
        return this.next;
    }


    public final boolean getHasPrevious() {
        return this.previous != Absent.INSTANCE;
    }

    public final boolean getHasNext() {
        return this.next != Absent.INSTANCE;
    }

    public Neighbours(Object previous, Object next) {
        super();
        this.previous = previous;
        this.next = next;
    }

    public Neighbours() {
        this(Absent.INSTANCE, Absent.INSTANCE);
    }



    public Neighbours(Object previous) {
        this(previous, Absent.INSTANCE);
    }

    public final Neighbours withPrevious(Object previous) {
        return new Neighbours(previous, next);
    }


    public final Neighbours withNext(Object next) {
        return  new Neighbours(previous, next);
    }

}
