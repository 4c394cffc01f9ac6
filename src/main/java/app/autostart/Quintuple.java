/*
 * Immutable holder for four strings and an Integer, with field-by-field equality, a matching hash
 * and a readable string form.
 */
package app.autostart;

public final class Quintuple {
    public final Integer fifth;

    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    
    public Quintuple(String first, String second, String third, String fourth, Integer fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Quintuple) {
                Quintuple quintuple = (Quintuple) obj;
                // Each field's own equals is called on this object's side, so a null field here
                // throws NullPointerException; all five fields must be non-null for comparison.
                return this.first.equals(quintuple.first)
                        && this.second.equals(quintuple.second)
                        && this.third.equals(quintuple.third)
                        && this.fourth.equals(quintuple.fourth)
                        && this.fifth.equals(quintuple.fifth);
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the five hashes in order with multiplier 31, as
        // ((((h1*31+h2)*31+h3)*31+h4)*31+h5), wrapping on int overflow. Equal objects give equal
        // hashes because both methods use the same fields.
        return this.fifth.hashCode() + ((this.fourth.hashCode() + ((this.third
                .hashCode() + ((this.second.hashCode() + (this.first.hashCode() * 31))
                        * 31)) * 31)) * 31);
    }

    @Override 
    public final String toString() {
        return "Quintuple(first=" + this.first + ", second=" + this.second + ", third=" + this.third
                + ", fourth=" + this.fourth + ", fifth=" + this.fifth + ')';
    }
}
