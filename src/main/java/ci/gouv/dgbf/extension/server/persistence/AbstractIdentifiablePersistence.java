/*
 * Base persistence for identifiable entities, giving subclasses an injected EntityManager and
 * batch creation.
 */
package ci.gouv.dgbf.extension.server.persistence;

import ci.gouv.dgbf.extension.server.persistence.entity.AbstractIdentifiable;

import jakarta.inject.Inject;
import jakarta.persistence.EntityManager;

import java.util.Collection;

public abstract class AbstractIdentifiablePersistence<I extends AbstractIdentifiable> {

    @Inject protected EntityManager entityManager;

    public void create(Collection<I> identifiables){
        // Entities are persisted in iteration order, and constraint errors may appear only at
        // flush or commit.
        identifiables.forEach(entityManager::persist);
    }
}
