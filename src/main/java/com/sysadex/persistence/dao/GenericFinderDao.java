/*
 * Declares the read side of the persistence layer. Every lookup comes in a list form and a
 * findUnique form, over eight sources: HQL with positional values, an example entity, HQL with
 * named parameters, a named query with positional values, a named query with named parameters, a
 * named query fed by a value bean, HQL fed by a value bean, and a detached criteria. Only the
 * example and criteria lists also have paged overloads. The result type T is chosen by the caller
 * and not checked, so a mismatch surfaces as a ClassCastException where the result is used.
 */
package com.sysadex.persistence.dao;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

/**
 * Generic Hibernate-based finder Dao interface. Finds objects by HQL, named queries, examples and
 * criteria; each findUnique method gives null for no result and throws
 * IncorrectResultSizeDataAccessException for more than one.
 */
public interface GenericFinderDao {

	public <T> List<T> find(String queryString);

	/**
	 * The single-value overload serves a query with exactly one positional placeholder; the array
	 * overload below serves several.
	 */
	public <T> List<T> find(String queryString, Object value);

	public <T> List<T> find(String queryString, Object[] values);

	public <T> List<T> findByExample(T exampleEntity);

	/**
	 * firstResult is the zero-based first row and maxResults caps the page size; for example, 20
	 * and 10 ask for rows 21 to 30.
	 */
	public <T> List<T> findByExample(T exampleEntity, int firstResult, int maxResults);

	/**
	 * paramNames and values are parallel arrays, one value per name.
	 */
	public <T> List<T> findByNamedParam(String queryString, String[] paramNames, Object[] values);

	public <T> List<T> findByNamedParam(String queryString, String paramName, Object value);

	public <T> List<T> findByNamedQuery(String queryName);

	public <T> List<T> findByNamedQuery(String queryName, Object value);

	public <T> List<T> findByNamedQuery(String queryName, Object[] values);

	public <T> List<T> findByNamedQueryAndNamedParam(String queryName, String[] paramNames, Object[] values);

	public <T> List<T> findByNamedQueryAndNamedParam(String queryName, String paramName, Object value);

	/**
	 * The named parameters of the query take their values from the bean's properties of the same
	 * names.
	 */
	public <T> List<T> findByNamedQueryAndValueBean(String queryName, Object valueBean);

	public <T> List<T> findByValueBean(String queryString, Object valueBean);

	public <T> T findUnique(String queryString);

	public <T> T findUnique(String queryString, Object value);

	public <T> T findUnique(String queryString, Object[] values);

	public <T> T findUniqueByExample(T exampleEntity);

	public <T> T findUniqueByNamedParam(String queryString, String[] paramNames, Object[] values);

	public <T> T findUniqueByNamedParam(String queryString, String paramName, Object value);

	public <T> T findUniqueByNamedQuery(String queryName);

	public <T> T findUniqueByNamedQuery(String queryName, Object value);

	public <T> T findUniqueByNamedQuery(String queryName, Object[] values);

	public <T> T findUniqueByNamedQueryAndNamedParam(String queryName, String[] paramNames, Object[] values);

	public <T> T findUniqueByNamedQueryAndNamedParam(String queryName, String paramName, Object value);

	public <T> T findUniqueByNamedQueryAndValueBean(String queryName, Object valueBean);

	public <T> T findUniqueByValueBean(String queryString, Object valueBean);

	/**
	 * The criteria is built detached from any session, so it can be prepared ahead of the call.
	 */
	public <T> List<T> findByCriteria(DetachedCriteria detachedCriteria);

	public <T> List<T> findByCriteria(DetachedCriteria detachedCriteria, int firstResult, int maxResults);

	public <T> T findUniqueByCriteria(DetachedCriteria detachedCriteria);

}
