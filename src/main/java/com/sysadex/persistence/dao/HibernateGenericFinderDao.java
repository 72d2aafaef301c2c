/*
 * Looks up Hibernate entities through the HibernateTemplate built from the session factory that
 * AbstractHibernateDaoSupport receives. Each list method forwards its arguments to the matching
 * template finder (HQL string, named query, example entity, value bean or detached criteria) and
 * copies the results into a new ArrayList. Each findUnique variant runs the matching list method
 * and hands that list to ensureUniqureResult, which turns no rows into null and more than one row
 * into an exception.
 */
package com.sysadex.persistence.dao;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.stereotype.Repository;

/**
 * Basic hibernate-based Dao. The Dao for find object from hibernate.
 * 
 */
@Repository
public class HibernateGenericFinderDao extends AbstractHibernateDaoSupport implements GenericFinderDao {

	@Override
	public <T> List<T> find(String queryString) {		
		// The template returns a raw list, which is assigned unchecked to List<T>, so T is
		// whatever the caller expects.
		List<T> findings = getHibernateTemplate().find(queryString);
		// The results are copied into a new ArrayList, so callers get a modifiable list of their
		// own.
		List<T> results = new ArrayList<T>();
		results.addAll(findings);
		return results;
	}

	public <T> List<T> find(String queryString, Object value) {
		// value binds to the query's single positional parameter.
		List<T> findings = getHibernateTemplate().find(queryString, value);
		List<T> results = new ArrayList<T>();
		results.addAll(findings);
		return results;
	}
	
	@Override
	public <T> List<T> find(String queryString, Object[] values) {
		List<T> findings = getHibernateTemplate().find(queryString, values);
		List<T> results = new ArrayList<T>();
		results.addAll(findings);
		return results;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public <T> List<T> findByExample(T exampleEntity) {
		// Example queries match on the entity's non-null properties, and the raw list is cast to
		// List<T> below.
		List<Object> findings = getHibernateTemplate().findByExample(exampleEntity);
		List<T> results = new ArrayList<T>();
		results.addAll((List<T>) findings);
		return results;
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> findByExample(T exampleEntity, int firstResult, int maxResults) {
		List<Object> findings = getHibernateTemplate().findByExample(exampleEntity, firstResult, maxResults);
		List<T> results = new ArrayList<T>();
		results.addAll((List<T>) findings);
		return results;
	}

	@Override
	public <T> List<T> findByNamedParam(String queryString, String[] paramNames, Object[] values) {
		// paramNames and values pair by index, so values[i] binds to the parameter named
		// paramNames[i].
		List<T> findings = getHibernateTemplate().findByNamedParam(queryString, paramNames, values);
		List<T> results = new ArrayList<T>();
		results.addAll(findings);
		return results;
	}

	@Override
	public <T> List<T> findByNamedParam(String queryString, String paramName, Object value) {
		List<T> findings = getHibernateTemplate().findByNamedParam(queryString, paramName, value);
		List<T> results = new ArrayList<T>();
		results.addAll(findings);
		return results;
	}

	@Override
	public <T> List<T> findByNamedQuery(String queryName) {
		// queryName names a query mapped in Hibernate metadata, not HQL text.
		List<T> findings = getHibernateTemplate().findByNamedQuery(queryName);
		List<T> results = new ArrayList<T>();
		results.addAll(findings);
		return results;
	}

	@Override
	public <T> List<T> findByNamedQuery(String queryName, Object value) {
		List<T> findings = getHibernateTemplate().findByNamedQuery(queryName, value);
		List<T> results = new ArrayList<T>();
		results.addAll(findings);
		return results;
	}

	@Override
	public <T> List<T> findByNamedQuery(String queryName, Object[] values) {
		List<T> findings = getHibernateTemplate().findByNamedQuery(queryName, values);
		List<T> results = new ArrayList<T>();
		results.addAll(findings);
		return results;
	}

	@Override
	public <T> List<T> findByNamedQueryAndNamedParam(String queryName, String[] paramNames, Object[] values) {
		List<T> findings = getHibernateTemplate().findByNamedQueryAndNamedParam(queryName, paramNames, values);
		List<T> results = new ArrayList<T>();
		results.addAll(findings);
		return results;
	}

	@Override
	public <T> List<T> findByNamedQueryAndNamedParam(String queryName, String paramName, Object value) {
		List<T> findings = getHibernateTemplate().findByNamedQueryAndNamedParam(queryName, paramName, value);
		List<T> results = new ArrayList<T>();
		results.addAll(findings);
		return results;
	}

	@Override
	public <T> List<T> findByNamedQueryAndValueBean(String queryName, Object valueBean) {
		// The named query's :name parameters are filled from the value bean's properties that have
		// the same names.
		List<T> findings = getHibernateTemplate().findByNamedQueryAndValueBean(queryName, valueBean);
		List<T> results = new ArrayList<T>();
		results.addAll(findings);
		return results;
	}

	@Override
	public <T> List<T> findByValueBean(String queryString, Object valueBean) {
		List<T> findings = getHibernateTemplate().findByValueBean(queryString, valueBean);
		List<T> results = new ArrayList<T>();
		results.addAll(findings);
		return results;
	}
	

	@Override
	public <T> T findUnique(String queryString) {
		// The whole result list is loaded before uniqueness is checked, so a query that matches
		// many rows reads all of them before it fails.
		List<T> findedResults = find(queryString);
		return ensureUniqureResult(findedResults);
	}

	@Override
	public <T> T findUnique(String queryString, Object value) {
		List<T> findedResults = find(queryString, value);
		return ensureUniqureResult(findedResults);
	}
	
	@Override
	public <T> T findUnique(String queryString, Object[] values) {
		List<T> findedResults = find(queryString, values);
		return ensureUniqureResult(findedResults);
	}

	@Override
	public <T> T findUniqueByExample(T exampleEntity) {
		// Uses the unpaged example search, so every match is counted.
		List<T> findedResults = findByExample(exampleEntity);
		return ensureUniqureResult(findedResults);
	}

	@Override
	public <T> T findUniqueByNamedParam(String queryString,	String[] paramNames, Object[] values) {
		List<T> findedResults = findByNamedParam(queryString, paramNames, values);
		return ensureUniqureResult(findedResults);
	}

	@Override
	public <T> T findUniqueByNamedParam(String queryString,	String paramName, Object value) {
		List<T> findedResults = findByNamedParam(queryString, paramName, value);
		return ensureUniqureResult(findedResults);
	}

	@Override
	public <T> T findUniqueByNamedQuery(String queryName) {
		List<T> findedResults = findByNamedQuery(queryName);
		return ensureUniqureResult(findedResults);
	}

	@Override
	public <T> T findUniqueByNamedQuery(String queryName, Object value) {
		List<T> findedResults = findByNamedQuery(queryName, value);
		return ensureUniqureResult(findedResults);
	}

	@Override
	public <T> T findUniqueByNamedQuery(String queryName, Object[] values) {
		List<T> findedResults = findByNamedQuery(queryName, values);
		return ensureUniqureResult(findedResults);
	}

	@Override
	public <T> T findUniqueByNamedQueryAndNamedParam(String queryName, String[] paramNames, Object[] values) {
		List<T> findedResults = findByNamedQueryAndNamedParam(queryName, paramNames, values);
		return ensureUniqureResult(findedResults);
	}

	@Override
	public <T> T findUniqueByNamedQueryAndNamedParam(String queryName, String paramName, Object value) {
		List<T> findedResults = findByNamedQueryAndNamedParam(queryName, paramName, value);
		return ensureUniqureResult(findedResults);
	}

	@Override
	public <T> T findUniqueByNamedQueryAndValueBean(String queryName, Object valueBean) {
		List<T> findedResults = findByNamedQueryAndValueBean(queryName, valueBean);
		return ensureUniqureResult(findedResults);
	}

	@Override
	public <T> T findUniqueByValueBean(String queryString, Object valueBean) {
		List<T> findedResults = findByValueBean(queryString, valueBean);
		return ensureUniqureResult(findedResults);
	}

	@Override
	public <T> List<T> findByCriteria(DetachedCriteria detachedCriteria) {
		List<T> findings = getHibernateTemplate().findByCriteria(detachedCriteria);
		List<T> results = new ArrayList<T>();
		results.addAll(findings);
		return results;
	}

	@Override
	public <T> List<T> findByCriteria(DetachedCriteria detachedCriteria, int firstResult, int maxResults) {
		// firstResult is the zero-based offset and maxResults the page size, e.g. 20 and 10 return
		// the 21st to 30th matches.
		List<T> findings = getHibernateTemplate().findByCriteria(detachedCriteria, firstResult, maxResults);
		List<T> results = new ArrayList<T>();
		results.addAll(findings);
		return results;
	}

	@Override
	public <T> T findUniqueByCriteria(DetachedCriteria detachedCriteria) {
		List<T> findedResults = findByCriteria(detachedCriteria);
		return ensureUniqureResult(findedResults);
	}

	/**
	 * Ensure result set being single record. Null will be returned if result
	 * not found. Result will be object if found.
	 * 
	 * Exception will be thrown when multi recode was found.
	 * 
	 * @param findedResults the found results
	 * @return the single result, or null if none
	 */
	protected <T> T ensureUniqureResult(List<T> findedResults) {
		if (findedResults == null || findedResults.size() == 0) {
			return null;
		} else if (findedResults.size() == 1) {
			return findedResults.get(0);
		} else {
			// The expected size is 1 and the actual size is the list size, e.g. 3 matches throw
			// with expected 1 and actual 3.
			throw new IncorrectResultSizeDataAccessException(1, findedResults.size());
		}
	}

}
