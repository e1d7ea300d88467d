/*
 * Quarkus tests of ResponseBuilder and of PersonCreateBusiness against a real EntityManager. build
 * checks that a message and identifiables fill a CreateManyResponseDto, that a single identifiable
 * fills any IdentifiableByString, and that a null class is rejected. process creates two people
 * and reads them back by the returned identifiers. processFails checks the validation messages and
 * that a failure at commit stores nothing.
 */
package ci.gouv.dgbf.extension.server.business;

import ci.gouv.dgbf.extension.core.segregation.IdentifiableByString;
import ci.gouv.dgbf.extension.server.service.api.response.CreateManyResponseDto;

import io.quarkus.test.junit.QuarkusTest;
import jakarta.inject.Inject;
import jakarta.persistence.EntityManager;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

@QuarkusTest
class BusinessTest {

    @Inject ResponseBuilder responseBuilder;
    @Inject PersonCreateBusiness business;
    @Inject EntityManager entityManager;

    /**
     * Smallest IdentifiableByString target, showing that build works for any class implementing
     * the interface.
     */
    public static class IdentifierResponse implements IdentifiableByString {
        String identifier;

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }
    }

    /**
     * Unsaved person with a chosen identifier, so build can be checked without touching the
     * database.
     */
    static Person person(String identifier) {
        var person = new Person();
        person.setIdentifier(identifier);
        return person;
    }

    /**
     * Counts all stored people, used as the baseline before and after a failing call.
     */
    long count() {
        return entityManager.createQuery("select count(p) from Person p", Long.class).getSingleResult();
    }

    @Test
    void build() {
        var response = responseBuilder.build(CreateManyResponseDto.class, new ResponseBuilder.Arguments().setMessage("m").setIdentifiables(List.of(person("a"), person("b"))));
        assertEquals("m", response.getMessage());
        assertEquals(List.of("a", "b"), response.getIdentifiers());
        assertEquals("c", responseBuilder.build(IdentifierResponse.class, new ResponseBuilder.Arguments().setIdentifiable(person("c"))).identifier);
        assertEquals("Classe requise", assertThrows(IllegalArgumentException.class, () -> responseBuilder.build(null, null)).getMessage());
    }

    @Test
    void process() {
        var response = business.process(List.of("Awa", "Koffi"));
        assertEquals("2 créé(s)", response.getMessage());
        assertEquals(2, response.getIdentifiers().size());
        // The test relies on the identifiers coming back in request order.
        assertEquals("Awa", entityManager.find(Person.class, response.getIdentifiers().get(0)).name);
        assertEquals("Koffi", entityManager.find(Person.class, response.getIdentifiers().get(1)).name);
    }

    @Test
    void processFails() {
        // One empty name yields one message, so the joined text is just "Nom requis".
        assertEquals("Nom requis", assertThrows(IllegalArgumentException.class, () -> business.process(List.of(""))).getMessage());
        assertEquals("Requête requise", assertThrows(IllegalArgumentException.class, () -> business.process(null)).getMessage());
        long count = count();
        // A repeated name fails at commit: neither row is stored.
        assertThrows(RuntimeException.class, () -> business.process(List.of("Yao", "Yao")));
        assertEquals(count, count());
    }
}
