/*
 * A type that can be given a list of string identifiers.
 */
package ci.gouv.dgbf.extension.core.segregation;

import java.util.List;

public interface StringIdentifiersContainer {
    void setIdentifiers(List<String> identifiers);
}
