/*
 * Embeddable record of what action happened and when, built with setters that return this; it
 * prints as what, a space, then when.
 */
package ci.gouv.dgbf.extension.server.persistence.entity.embeddable;

import jakarta.persistence.Embeddable;

import java.time.LocalDateTime;

@Embeddable
public class Audit {
    private String what;
    private LocalDateTime when;

    public Audit setWhen(LocalDateTime when) {
        this.when = when;
        return this;
    }

    public Audit whatIsCreate() {
        what = "CREATE";
        return this;
    }

    @Override
    public String toString() {
        return what + " " + when;
    }
}
