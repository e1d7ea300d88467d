/*
 * Runs a batch creation of entities from one request, returning a CreateManyResponseDto. process
 * fixes the order of steps: validate the request into Instance pairs, let subclasses instantiate
 * entities, mark the audit as a creation, fill fields, persist, notify listeners, log, then
 * respond. Subclasses must supply buildInstances; instantiate and setFields are empty hooks they
 * may override.
 */
package ci.gouv.dgbf.extension.server.business;

import ci.gouv.dgbf.extension.core.StringList;
import ci.gouv.dgbf.extension.server.persistence.AbstractIdentifiablePersistence;
import ci.gouv.dgbf.extension.server.persistence.entity.AbstractIdentifiable;
import ci.gouv.dgbf.extension.server.persistence.entity.embeddable.Audit;
import ci.gouv.dgbf.extension.server.service.api.response.CreateManyResponseDto;

import jakarta.transaction.Transactional;

import java.util.Collection;
import java.util.List;

public abstract class AbstractIdentifiablesCreateBusiness<I extends AbstractIdentifiable,P extends AbstractIdentifiablePersistence<I>,V extends AbstractIdentifiableValidator<I>,R>
        extends AbstractIdentifiablesTransactionBusiness<I,P,V,R,CreateManyResponseDto> {

    protected AbstractIdentifiablesCreateBusiness() {
        super(CreateManyResponseDto.class);
    }

    @Override
    public CreateManyResponseDto process(R request){
        var instances = validate(request);
        instantiate(request, instances);
        // Entities are pulled out once here, so any Instance whose identifiable is still null at
        // this point reaches audit and persistence as null.
        var identifiables = instances.stream().map(i -> i.identifiable).toList();
        var audit = audit(identifiables, request);
        setFields(instances, request);
        transact(identifiables);
        listenAfterTransaction(identifiables,request);
        log(identifiables, audit);
        return respond(identifiables);
    }

    /**
     * Pairs one entity with the raw values it was built from, so later hooks such as setFields can
     * read both.
     */
    class Instance{
        Object[] array;
        I identifiable;
    }

    Collection<Instance> validate(R request) {
        // A one-element array lets the lambda hand back its result; it stays null unless the
        // validator runs the callback.
        final Collection[] array = {null};
        requestValidator.validate(getClass(),request, messages -> {
            array[0] = this.validate(request, messages);
        });
        return array[0];
    }

    protected Collection<Instance> validate(R request, StringList messages) {
        var object = getObject(request);
        // A null request object yields an empty list, so nothing is built or persisted.
        if(object == null)
            return List.of();
        return validateWhenObjectNotNull(request,object,messages);
    }

    Object getObject(R request) {
        return request;
    }

    protected Collection<Instance> validateWhenObjectNotNull(R request,Object object, StringList messages){
        return buildInstances(request,object,messages);
    }

    abstract protected Collection<Instance> buildInstances(R request,Object object, StringList messages);

    void instantiate(R request,Collection<Instance> instances){
    }

    protected void setFields(Collection<Instance> instances,R request){
    }

    @Override
    protected Audit audit(Collection<I> identifiables, R request) {
        return super.audit(identifiables,request).whatIsCreate();
    }

    @Transactional
    @Override
    protected void doTransact(Collection<I> identifiables){
        getPersistence().create(identifiables);
    }

    @Override
    protected String getActionName() {
        return "Création";
    }

    @Override
    protected String getActionDone() {
        return "créé";
    }

}
