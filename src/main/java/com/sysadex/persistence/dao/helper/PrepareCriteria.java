package com.sysadex.persistence.dao.helper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Set the condition in to the criteria
 */
public class PrepareCriteria {

    /**
     * Holds the text given to createConfiguration; setQueryString replaces it without recounting
     * the criteria.
     */
    private String queryString;

    /**
     * Number of slots, fixed by the last non-blank configuration; add accepts only indexes 0 to
     * this count minus one.
     */
    private transient int noCriteria;

    private transient List<Object> arrayList;

    /**
     * add the property with the index
     *
     * @param index
     * @param criteria
     */
    public void add(int index, Object criteria) {
        // An index out of range, or a call before any configuration, is ignored silently rather
        // than growing the list.
        if (arrayList != null && index >= 0 && index < noCriteria) {
            arrayList.set(index, criteria);
        }
    }

    /**
     * clear the properties
     */
    public void clear() {
        if (arrayList != null) {
            arrayList.clear();
            // Refills with nulls so the list keeps one slot per criterion after clearing.
            setDefaultArrayList();
        }
    }

    /**
     * get the number of the parameters
     *
     * @return
     */
    public int count() {
        return noCriteria;
    }

    /**
     * set default array
     */
    private void setDefaultArrayList() {
        for (int i = 0; i < noCriteria; i++) {
            // Appending at index i on an empty list gives noCriteria null slots, for example 3
            // placeholders give [null, null, null].
            arrayList.add(i, null);
        }
    }

    /**
     * get property by index
     *
     * @param index
     * @return
     */
    public Object get(int index) {
        Object object = null;
        if (arrayList != null) {
            // With a configuration set, an index outside the slots makes ArrayList.get throw
            // IndexOutOfBoundsException.
            object = arrayList.get(index);
        }

        return object;
    }

    /**
     * List to the Array
     *
     * @return
     */
    public Object[] toArray() {
        Object[] objects;
        if (arrayList == null) {
            objects = Collections.emptyList().toArray();
        } else {
            objects = arrayList.toArray(new Object[arrayList.size()]);
        }

        return objects;
    }

    /**
     * create Configuration with the parameters
     *
     * @param configuration
     */
    public void createConfiguration(String configuration) {
        // A null or empty configuration leaves the count, slots and query text unchanged.
        if (configuration != null && !configuration.equals("")) {
            noCriteria = 0;
            // braced query: one criterion per comma-separated part
            if (configuration.trim().startsWith("{")
                    && configuration.trim().endsWith("}")) {
                // The whole text is split, so "{a,b,c}" gives 3, and "{}" still gives 1.
                noCriteria = configuration.split(",").length;
            }
            // otherwise one criterion per '?' placeholder
            else {
                Pattern pattern = Pattern.compile("\\?");
                Matcher matcher = pattern.matcher(configuration);
                // Each '?' counts once, so "where a = ? and b = ?" gives 2.
                while (matcher.find()) {
                    noCriteria++;
                }
            }
            arrayList = new ArrayList<Object>(noCriteria);
            setDefaultArrayList();
            queryString = configuration;
        }
    }

    /**
     * set the query String
     *
     * @param queryString
     */
    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    /**
     * @return the queryString
     */
    public String getQueryString() {
        return queryString;
    }

}
