/*
 * Builds a sample entity and checks the choices that the description and transformer reflectors
 * make for it. The sample includes an embedded key marked for primary-key expansion, a mapped
 * superclass with an audit field, and join columns both writable and read-only. The description
 * side is checked for property order, constant names and column names; the transformer side for
 * which getters and setters it keeps.
 */
package com.sysadex.persistence.generator;

import static org.junit.Assert.assertEquals;

import com.sysadex.core.reflect.MethodReflector;
import com.sysadex.persistence.entity.annotation.UpdateBy;
import com.sysadex.persistence.generator.entity.ColumnReflector;
import com.sysadex.persistence.generator.entity.annotation.EntityDescriptionGenerator;
import com.sysadex.persistence.generator.entity.annotation.EntityPkGenerator;
import com.sysadex.persistence.generator.entity.annotation.EntityTransformerGenerator;
import com.sysadex.persistence.generator.entity.description.EntityDescriptionReflector;
import com.sysadex.persistence.generator.entity.transformer.EntityTransformerReflector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.MappedSuperclass;

import org.junit.Test;

/**
 * The rules by which the reflectors choose the properties and columns of an entity.
 */
public class EntityReflectorsTest {

    public static class OrderKey {
        @Column(name = "ORDER_CODE")
        private String code;
        private int lineNo;
    }

    @MappedSuperclass
    public static class Audited {
        @Column(name = "VERSION_NO")
        private Integer versionNo;
        @UpdateBy
        @Column(name = "UPDATED_BY")
        private String updatedBy;

        public Integer getVersionNo() { return versionNo; }
        public void setVersionNo(Integer versionNo) { this.versionNo = versionNo; }
        public String getUpdatedBy() { return updatedBy; }
        public void setUpdatedBy(String updatedBy) { this.updatedBy = updatedBy; }
    }

    @EntityDescriptionGenerator(className = "OrderDescription", packageName = "generated")
    @EntityTransformerGenerator(className = "OrderTransformer", templateName = "OrderTemplate", packageName = "generated")
    public static class Order extends Audited {
        @Id
        @EntityPkGenerator
        private OrderKey id;
        @JoinColumn(name = "CUSTOMER_ID")
        private Long customer;
        /**
         * insertable and updatable set to false make this join column read-only.
         */
        @JoinColumn(name = "STORE_ID", insertable = false, updatable = false)
        private Long store;
        private String note;

        public OrderKey getId() { return id; }
        public void setId(OrderKey id) { this.id = id; }
        public Long getCustomer() { return customer; }
        public void setCustomer(Long customer) { this.customer = customer; }
        public Long getStore() { return store; }
        public void setStore(Long store) { this.store = store; }
        public String getNote() { return note; }
        public void setNote(String note) { this.note = note; }
    }

    @Test
    public void descriptionTakesEmbeddedKeyAndMappedSuperclass() {
        EntityDescriptionReflector reflector = new EntityDescriptionReflector(Order.class);
        // The expected order is key components first, then the entity's own fields in declaration
        // order, then the superclass fields.
        assertEquals(Arrays.asList("id.code", "id.lineNo", "id", "customer", "store", "note", "versionNo", "updatedBy"),
                new ArrayList<String>(reflector.getProperties()));
        // The dot becomes a double underscore and the camel case splits, so "id.lineNo" gives
        // "ID__LINE_NO".
        assertEquals("ID__LINE_NO", reflector.toConstantFormat("id.lineNo"));
        List<String> columns = new ArrayList<String>();
        for (ColumnReflector column : reflector.getColumnReflectors()) {
            columns.add(column.getName());
        }
        // Only @Column fields count, from the key and the superclass too; join columns do not. The
        // three names come out in alphabetical order.
        assertEquals(Arrays.asList("ORDER_CODE", "UPDATED_BY", "VERSION_NO"), columns);
        // An entity without sequences gives null here, not an empty list.
        assertEquals(null, reflector.getSequenceReflectors());
    }

    @Test
    public void transformerLeavesOutAuditAndReadOnlyJoinColumns() {
        EntityTransformerReflector reflector = new EntityTransformerReflector(Order.class);
        // The lists keep getCustomer, getId and getVersionNo in name order. They leave out store
        // (a read-only join column), note (no mapping annotation) and updatedBy (@UpdateBy).
        assertEquals(Arrays.asList("getCustomer", "getId", "getVersionNo"), names(reflector.getAccessors()));
        assertEquals(Arrays.asList("setCustomer", "setId", "setVersionNo"), names(reflector.getMutators()));
    }

    /**
     * Reduces the reflected methods to their names so the lists compare as strings.
     */
    private static List<String> names(List<MethodReflector> methods) {
        List<String> names = new ArrayList<String>();
        for (MethodReflector method : methods) {
            names.add(method.getName());
        }
        return names;
    }
}
