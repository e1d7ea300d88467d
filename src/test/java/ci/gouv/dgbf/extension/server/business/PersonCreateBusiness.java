/*
 * Supplies a Person entity with a unique name, its persistence and validator, and a business that
 * turns a list of names into new people. buildInstances wraps each name in an Instance holding a
 * fresh Person. It records "Nom requis" for each null or empty name and still builds that
 * instance.
 */
package ci.gouv.dgbf.extension.server.business;

import ci.gouv.dgbf.extension.core.StringList;
import ci.gouv.dgbf.extension.server.persistence.AbstractIdentifiablePersistence;
import ci.gouv.dgbf.extension.server.persistence.entity.AbstractIdentifiable;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@ApplicationScoped
public class PersonCreateBusiness extends AbstractIdentifiablesCreateBusiness<Person,PersonPersistence,PersonValidator,List<String>> {

    @Inject PersonPersistence persistence;

    @Override
    protected PersonPersistence getPersistence() {
        return persistence;
    }

    @Override
    protected Collection<Instance> buildInstances(List<String> request,Object object, StringList messages) {
        var instances = new ArrayList<Instance>();
        for(String name : request){
            // Each bad name adds its own message, so two empty names add the message twice.
            if(name == null || name.isEmpty())
                messages.add("Nom requis");
            var instance = new Instance();
            instance.identifiable = new Person();
            instance.identifiable.name = name;
            instances.add(instance);
        }
        return instances;
    }
}

@Entity
class Person extends AbstractIdentifiable {

    /**
     * Unique, so two equal names break the insert, which processFails relies on.
     */
    @Column(unique = true)
    String name;
}

@ApplicationScoped
class PersonPersistence extends AbstractIdentifiablePersistence<Person> {
}

class PersonValidator extends AbstractIdentifiableValidator<Person> {
}
