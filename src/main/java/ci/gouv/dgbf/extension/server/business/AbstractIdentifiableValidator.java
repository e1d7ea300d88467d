/*
 * Empty base for validators, typed by entity, named in business generics.
 */
package ci.gouv.dgbf.extension.server.business;

import ci.gouv.dgbf.extension.server.persistence.entity.AbstractIdentifiable;

public abstract class AbstractIdentifiableValidator<I extends AbstractIdentifiable> {
}
