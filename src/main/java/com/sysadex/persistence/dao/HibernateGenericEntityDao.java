/*
 * Implements GenericEntityDao as a Spring repository. Each method is a one-line delegation to the
 * HibernateTemplate from AbstractHibernateDaoSupport, so session handling and exception
 * translation are the template's.
 */
package com.sysadex.persistence.dao;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.stereotype.Repository;

/**
 * Basic hibernate-based Dao. The Dao for load, save, update and delete object through hibernate.
 * 
 */
@Repository
public class HibernateGenericEntityDao extends AbstractHibernateDaoSupport implements GenericEntityDao {

	@Override
	public <T> T findByIdentifier(Class<T> entityClass, Serializable id) {
		// get goes to the session or database at once and returns null when no row has the id.
		return getHibernateTemplate().get(entityClass, id);
	}

	@Override
	public <T> T findExistingByIdentifier(Class<T> entityClass, Serializable id) {
		// load may hand back an uninitialized proxy without a query, so a missing row can surface
		// as an exception only when the proxy is first used.
		return getHibernateTemplate().load(entityClass, id);
	}

	@Override
	public <T> List<T> findAll(Class<T> entityClass) {
		// Loads every row of the entity's table, with no paging.
		return getHibernateTemplate().loadAll(entityClass);
	}

	@Override
	public Serializable save(Object entity) {
		// Returns the generated identifier; for a Book this is the value drawn from BOOK_SEQ.
		return getHibernateTemplate().save(entity);
	}

	@Override
	public void saveOrUpdate(Object entity) {
		// Hibernate chooses an insert or an update from the entity's identifier state.
		getHibernateTemplate().saveOrUpdate(entity);
	}

	@Override
	public void update(Object entity) {
		getHibernateTemplate().update(entity);
	}

	@Override
	public void delete(Object entity) {
		getHibernateTemplate().delete(entity);
	}

	@Override
	public <T> void deleteAll(Collection<T> entities) {
		getHibernateTemplate().deleteAll(entities);
	}

	@Override
	public void persist(Object entity) {
		// Unlike save, persist returns nothing, and the identifier may not be assigned until
		// flush.
		getHibernateTemplate().persist(entity);
	}

	@Override
	public void evict(Object entity) {
		// The evicted entity is detached, so later changes to it are not written unless it is
		// updated again.
		getHibernateTemplate().evict(entity);
	}

	@Override
	public void flush() {
		getHibernateTemplate().flush();
	}

	@Override
	public int bulkUpdate(String hql) {
		// Bulk HQL runs directly in the database and returns the number of affected rows; entities
		// already in the session are not refreshed.
		return getHibernateTemplate().bulkUpdate(hql);
	}

	@Override
	public int bulkUpdate(String hql, Object value) {
		return getHibernateTemplate().bulkUpdate(hql, value);
	}

	@Override
	public int bulkUpdate(String hql, Object[] values) {
		return getHibernateTemplate().bulkUpdate(hql, values);
	}

	@Override
	public Object execute(HibernateCallback action) {
		return getHibernateTemplate().execute(action);
	}

}
