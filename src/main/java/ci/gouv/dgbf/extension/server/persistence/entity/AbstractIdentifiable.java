/*
 * Mapped superclass that gives each entity a string primary key generated as a UUID. Its static
 * helpers read one or many identifiers and pass a null input back as null.
 */
package ci.gouv.dgbf.extension.server.persistence.entity;

import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;

import java.util.Collection;
import java.util.List;

@MappedSuperclass
public abstract class AbstractIdentifiable {

    /**
     * Filled by the persistence provider when the entity is persisted.
     */
    @Id @GeneratedValue(strategy = GenerationType.UUID)
    private String identifier;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public static String getIdentifier(AbstractIdentifiable identifiable){
        return identifiable == null ? null : identifiable.getIdentifier();
    }

    public static List<String> getIdentifiers(Collection<? extends AbstractIdentifiable> identifiables){
        // Keeps the collection's order and any null identifiers, and returns an unmodifiable list.
        return identifiables == null ? null : identifiables.stream().map(identifiable -> identifiable.getIdentifier()).toList();
    }
}
