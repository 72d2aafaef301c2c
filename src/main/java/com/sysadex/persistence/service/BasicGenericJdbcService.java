package com.sysadex.persistence.service;

import com.sysadex.persistence.dao.GenericJdbcDao;
import com.sysadex.persistence.dao.helper.PrepareCriteria;

import java.sql.ResultSet;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Generic JDBC query access service
 */
@Service
public class BasicGenericJdbcService implements GenericJdbcService {

	// ========================================================
	// Variables
	// ========================================================

	@Autowired
	private GenericJdbcDao genericJdbcDao;

	// ========================================================
	// Accessors
	// ========================================================

	/**
	 * {@inheritDoc}
	 */
	public GenericJdbcDao getGenericJdbcDao() {
		// Injected into the field by Spring; every method below forwards to this DAO.
		return genericJdbcDao;
	}

	/**
	 * {@inheritDoc}
	 */
	public JdbcTemplate getJdbcTemplate() {
		// Gives direct access to the DAO's template for work the deprecated methods below don't
		// cover.
		return genericJdbcDao.getJdbcTemplate();
	}

	/**
	 * {@inheritDoc}
	 */
	public NamedParameterJdbcTemplate getNamedParameterJdbcTemplate() {
		return genericJdbcDao.getNamedParameterJdbcTemplate();
	}

	// ========================================================
	// Read methods
	// ========================================================

	/**
	 * To query Database with "PrepareCriteria" parameters
	 * 
	 * @param criteria
	 * @return result list
	 */
	@Deprecated
	public List<?> find(PrepareCriteria criteria) {
		// PrepareCriteria variants unpack the query text and toArray parameters and go through the
		// Object[] overload, so changing that overload changes them too.
		return find(criteria.getQueryString(), criteria.toArray());
	}

	/**
	 * To query Database
	 * 
	 * @param queryString
	 * @return result list
	 */
	@Deprecated
	public List<?> find(String queryString) {
		return getGenericJdbcDao().find(queryString);
	}

	/**
	 * To query Database
	 * 
	 * @param queryString
	 * @param value
	 * @return result list
	 */
	@Deprecated
	public List<?> find(String queryString, Object value) {
		return getGenericJdbcDao().find(queryString, value);
	}

	/**
	 * To query Database
	 * 
	 * @param queryString
	 * @param values
	 * @return result list
	 */
	@Deprecated
	public List<?> find(String queryString, Object[] values) {
		return getGenericJdbcDao().find(queryString, values);
	}

	/**
	 * To query Database with "PrepareCriteria" parameters for a unique result
	 * 
	 * @param criteria
	 * @return Object
	 */
	@Deprecated
	public Object findUnique(PrepareCriteria criteria) {
		// Same unpacking as find, through the Object[] findUnique overload, so the single-row rule
		// above applies here too.
		return findUnique(criteria.getQueryString(), criteria.toArray());
	}

	/**
	 * To query Database, <b>WILL THROW EXCEPTION</b> if result size not equal
	 * to 1.
	 * 
	 * @param queryString
	 * @return Object
	 */
	@Deprecated
	public Object findUnique(String queryString) {
		return getGenericJdbcDao().findUnique(queryString);
	}

	/**
	 * To query Database, <b>WILL THROW EXCEPTION</b> if result size not equal
	 * to 1.
	 * 
	 * @param queryString
	 * @param value
	 * @return Object
	 */
	@Deprecated
	public Object findUnique(String queryString, Object value) {
		return getGenericJdbcDao().findUnique(queryString, value);
	}

	/**
	 * To query Database, <b>WILL THROW EXCEPTION</b> if result size not equal
	 * to 1.
	 * 
	 * @param queryString
	 * @param values
	 * @return Object
	 */
	@Deprecated
	public Object findUnique(String queryString, Object[] values) {
		return getGenericJdbcDao().findUnique(queryString, values);
	}

	/**
	 * To call a database function and return one object
	 * 
	 * @param criteria
	 * @param type
	 * @return Object
	 */
	@Deprecated
	public Object callReturnObj(PrepareCriteria criteria, int type) {
		// type is forwarded unchanged; its meaning is not checked here.
		return callReturnObj(criteria.getQueryString(), criteria.toArray(),
				type);
	}

	/**
	 * To call a database function and return one object
	 * 
	 * @param callString
	 * @param type
	 * @return Object
	 */
	@Deprecated
	public Object callReturnObj(String callString, int type) {
		return getGenericJdbcDao().callReturnObj(callString, type);
	}

	/**
	 * To call a database function and return one object
	 * 
	 * @param callString
	 * @param value
	 * @param type
	 * @return Object
	 */
	@Deprecated
	public Object callReturnObj(String callString, Object value, int type) {
		return getGenericJdbcDao().callReturnObj(callString, value, type);
	}

	/**
	 * To call a database function and return one object
	 * 
	 * @param callString
	 * @param values
	 * @param type
	 * @return Object
	 */
	@Deprecated
	public Object callReturnObj(String callString, Object[] values, int type) {
		return getGenericJdbcDao().callReturnObj(callString, values, type);
	}

	/**
	 * To call a procedure with "PrepareCriteria" parameters and return a
	 * resultset
	 * 
	 * @param criteria
	 * @return ResultSet
	 */
	@Deprecated
	public ResultSet callReturnRs(PrepareCriteria criteria) {
		// The ResultSet goes back to the caller; nothing here closes it or its statement.
		return callReturnRs(criteria.getQueryString(), criteria.toArray());
	}

	/**
	 * To call a procedure and return a resultset
	 * 
	 * @param callString
	 * @return ResultSet
	 */
	@Deprecated
	public ResultSet callReturnRs(String callString) {
		// The ResultSet is returned open; nothing in this service closes it.
		return getGenericJdbcDao().callReturnRs(callString);
	}

	/**
	 * To call a procedure and return a resultset
	 * 
	 * @param callString
	 * @param value
	 * @return ResultSet
	 */
	@Deprecated
	public ResultSet callReturnRs(String callString, Object value) {
		return getGenericJdbcDao().callReturnRs(callString, value);
	}

	/**
	 * To call a procedure and return a resultset
	 * 
	 * @param callString
	 * @param values
	 * @return ResultSet
	 */
	@Deprecated
	public ResultSet callReturnRs(String callString, Object[] values) {
		return getGenericJdbcDao().callReturnRs(callString, values);
	}

	// ========================================================
	// Write methods
	// ========================================================

	/**
	 * To update a record into database
	 * 
	 * @param criteria
	 * @return Integer
	 */
	@Deprecated
	public Integer update(PrepareCriteria criteria) {
		// There is no single-value update overload, so criteria always go through the Object[]
		// form.
		return update(criteria.getQueryString(), criteria.toArray());
	}

	/**
	 * To update a record into database
	 * 
	 * @param excuteString
	 * @return Integer
	 */
	@Deprecated
	public Integer update(String excuteString) {
		return getGenericJdbcDao().update(excuteString);
	}

	/**
	 * To update a record into database
	 * 
	 * @param excuteString
	 * @param values
	 * @return Integer
	 */
	@Deprecated
	public Integer update(String excuteString, Object[] values) {
		return getGenericJdbcDao().update(excuteString, values);
	}

}
