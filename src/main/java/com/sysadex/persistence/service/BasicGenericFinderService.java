/*
 * Implements the generic finder service as a pure pass-through: every query method forwards its
 * arguments unchanged to the injected GenericFinderDao and returns its result. It adds no checks,
 * caching or transaction handling of its own. Spring injects the DAO through the autowired setter,
 * so the bean must come from the container, or be handed a DAO by hand, before any finder runs;
 * otherwise each call throws NullPointerException. Every finder reads the DAO through the getter
 * rather than the field, so overriding that getter redirects all queries.
 */
package com.sysadex.persistence.service;

import com.sysadex.persistence.dao.GenericFinderDao;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Generic finder service
 */
@Service("genericFinderService")
public class BasicGenericFinderService implements GenericFinderService {

	// ========================================================
	// Variables
	// ========================================================

	private GenericFinderDao genericFinderDao;

	// ========================================================
	// Methods
	// ========================================================

	/**
	 * {@inheritDoc}
	 */
	@Autowired
	public void setGenericFinderDao(GenericFinderDao genericFinderDao) {
		// Replaces any DAO set earlier and does no null check, so passing null makes every later
		// finder call fail.
		this.genericFinderDao = genericFinderDao;
	}

	/**
	 * {@inheritDoc}
	 */
	public GenericFinderDao getGenericFinderDao() {
		// All finders below obtain the DAO through this getter, so a subclass overriding it
		// changes the target of every query.
		return genericFinderDao;
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> List<T> find(String queryString) {
		// The query string reaches the DAO unchanged; its language and validation are decided
		// there.
		return getGenericFinderDao().find(queryString);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> List<T> find(String queryString, Object value) {
		// The single-value form and the array form below differ only in which DAO overload they
		// select; no conversion happens here.
		return getGenericFinderDao().find(queryString, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> List<T> find(String queryString, Object[] values) {
		return getGenericFinderDao().find(queryString, values);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> List<T> findByCriteria(DetachedCriteria detachedCriteria) {
		// The detached criteria is forwarded as the caller built it; nothing here adds
		// restrictions, ordering or projections.
		return getGenericFinderDao().findByCriteria(detachedCriteria);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> List<T> findByCriteria(DetachedCriteria detachedCriteria,
			int firstResult, int maxResults) {
		// Paging values pass through without range checks; for example firstResult 20 with
		// maxResults 10 asks for ten rows starting at offset 20, the third page of ten.
		return getGenericFinderDao().findByCriteria(detachedCriteria,
				firstResult, maxResults);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> List<T> findByExample(T exampleEntity) {
		return getGenericFinderDao().findByExample(exampleEntity);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> List<T> findByExample(T exampleEntity, int firstResult,
			int maxResults) {
		// Same unchecked paging pass-through as the criteria variant, with the example entity
		// forwarded by reference.
		return getGenericFinderDao().findByExample(exampleEntity, firstResult,
				maxResults);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> List<T> findByNamedParam(String queryString, String[] paramNames,
			Object[] values) {
		// Names and values travel as two parallel arrays whose lengths are not compared here, so a
		// mismatch only surfaces inside the DAO.
		return getGenericFinderDao().findByNamedParam(queryString, paramNames,
				values);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> List<T> findByNamedParam(String queryString, String paramName,
			Object value) {
		// Single-name counterpart of the parallel-array variant above.
		return getGenericFinderDao().findByNamedParam(queryString, paramName,
				value);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> List<T> findByNamedQuery(String queryName) {
		// Takes a query name rather than query text, so the query itself is defined outside this
		// class.
		return getGenericFinderDao().findByNamedQuery(queryName);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> List<T> findByNamedQuery(String queryName, Object value) {
		return getGenericFinderDao().findByNamedQuery(queryName, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> List<T> findByNamedQuery(String queryName, Object[] values) {
		return getGenericFinderDao().findByNamedQuery(queryName, values);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> List<T> findByNamedQueryAndNamedParam(String queryName,
			String[] paramNames, Object[] values) {
		// Combines a named query with parallel name and value arrays; as above, array lengths are
		// left for the DAO to check.
		return getGenericFinderDao().findByNamedQueryAndNamedParam(queryName,
				paramNames, values);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> List<T> findByNamedQueryAndNamedParam(String queryName,
			String paramName, Object value) {
		return getGenericFinderDao().findByNamedQueryAndNamedParam(queryName,
				paramName, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> List<T> findByNamedQueryAndValueBean(String queryName,
			Object valueBean) {
		// The value bean is forwarded untouched; how its properties become query parameters is
		// left to the DAO.
		return getGenericFinderDao().findByNamedQueryAndValueBean(queryName,
				valueBean);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> List<T> findByValueBean(String queryString, Object valueBean) {
		return getGenericFinderDao().findByValueBean(queryString, valueBean);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> T findUnique(String queryString) {
		// The findUnique family returns T instead of List<T>; how zero or several matching rows
		// are handled is decided by the DAO, not here.
		return getGenericFinderDao().findUnique(queryString);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> T findUnique(String queryString, Object value) {
		return getGenericFinderDao().findUnique(queryString, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> T findUnique(String queryString, Object[] values) {
		return getGenericFinderDao().findUnique(queryString, values);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> T findUniqueByCriteria(DetachedCriteria detachedCriteria) {
		// Unique-result counterpart of findByCriteria, forwarding the same criteria object.
		return getGenericFinderDao().findUniqueByCriteria(detachedCriteria);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> T findUniqueByExample(T exampleEntity) {
		return getGenericFinderDao().findUniqueByExample(exampleEntity);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> T findUniqueByNamedParam(String queryString,
			String[] paramNames, Object[] values) {
		// Unique-result form of the parallel-array named-parameter query, with the same unchecked
		// array lengths.
		return getGenericFinderDao().findUniqueByNamedParam(queryString,
				paramNames, values);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> T findUniqueByNamedParam(String queryString, String paramName,
			Object value) {
		return getGenericFinderDao().findUniqueByNamedParam(queryString,
				paramName, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> T findUniqueByNamedQuery(String queryName) {
		// Unique-result forms of the named query lookups follow, each mapped one-to-one to the
		// matching DAO overload.
		return getGenericFinderDao().findUniqueByNamedQuery(queryName);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> T findUniqueByNamedQuery(String queryName, Object value) {
		return getGenericFinderDao().findUniqueByNamedQuery(queryName, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> T findUniqueByNamedQuery(String queryName, Object[] values) {
		return getGenericFinderDao().findUniqueByNamedQuery(queryName, values);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> T findUniqueByNamedQueryAndNamedParam(String queryName,
			String[] paramNames, Object[] values) {
		// Named query with parallel name and value arrays, expecting a single result.
		return getGenericFinderDao().findUniqueByNamedQueryAndNamedParam(
				queryName, paramNames, values);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> T findUniqueByNamedQueryAndNamedParam(String queryName,
			String paramName, Object value) {
		return getGenericFinderDao().findUniqueByNamedQueryAndNamedParam(
				queryName, paramName, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> T findUniqueByNamedQueryAndValueBean(String queryName,
			Object valueBean) {
		return getGenericFinderDao().findUniqueByNamedQueryAndValueBean(
				queryName, valueBean);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> T findUniqueByValueBean(String queryString, Object valueBean) {
		// Like every method here, returns exactly what the DAO returns, null included.
		return getGenericFinderDao().findUniqueByValueBean(queryString,
				valueBean);
	}

}
