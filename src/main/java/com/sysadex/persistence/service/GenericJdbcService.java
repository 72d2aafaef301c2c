package com.sysadex.persistence.service;

import com.sysadex.persistence.dao.GenericJdbcDao;
import com.sysadex.persistence.dao.helper.PrepareCriteria;

import java.sql.ResultSet;
import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

/**
 * Generic JDBC query access service
 */
public interface GenericJdbcService {

	/**
	 * To obtain instance of the generic JDBC query access DAO
	 */
	public GenericJdbcDao getGenericJdbcDao();

	/**
	 * To obtain instance of the JDBC template
	 */
	public JdbcTemplate getJdbcTemplate();

	/**
	 * To obtain instance of the named parameter JDBC template
	 */
	public NamedParameterJdbcTemplate getNamedParameterJdbcTemplate();

	// ========================================================
	// Read methods
	// ========================================================

	/**
	 * To query Database
	 * 
	 * @param queryString
	 * @return result list
	 */
	@Deprecated
	public List<?> find(String queryString);

	/**
	 * To query Database
	 * 
	 * @param queryString
	 * @param value
	 * @return result list
	 */
	@Deprecated
	public List<?> find(String queryString, Object value);

	/**
	 * To query Database
	 * 
	 * @param queryString
	 * @param values
	 * @return result list
	 */
	@Deprecated
	public List<?> find(String queryString, Object[] values);

	/**
	 * To query Database, <b>WILL THROW EXCEPTION</b> if result size not equal
	 * to 1.
	 * 
	 * @param queryString
	 * @return Object
	 */
	@Deprecated
	public Object findUnique(String queryString);

	/**
	 * To query Database, <b>WILL THROW EXCEPTION</b> if result size not equal
	 * to 1.
	 * 
	 * @param queryString
	 * @param value
	 * @return Object
	 */
	@Deprecated
	public Object findUnique(String queryString, Object value);

	/**
	 * To query Database, <b>WILL THROW EXCEPTION</b> if result size not equal
	 * to 1.
	 * 
	 * @param queryString
	 * @param values
	 * @return Object
	 */
	@Deprecated
	public Object findUnique(String queryString, Object[] values);

	/**
	 * To call a procedure and return a resultset
	 * 
	 * @param callString
	 * @return ResultSet
	 */
	@Deprecated
	public ResultSet callReturnRs(String callString);

	/**
	 * To call a procedure and return a resultset
	 * 
	 * @param callString
	 * @param value
	 * @return ResultSet
	 */
	@Deprecated
	public ResultSet callReturnRs(String callString, Object value);

	/**
	 * To call a procedure and return a resultset
	 * 
	 * @param callString
	 * @param values
	 * @return ResultSet
	 */
	@Deprecated
	public ResultSet callReturnRs(String callString, Object[] values);

	/**
	 * To call a database function and return one object
	 * 
	 * @param callString
	 * @param type
	 * @return Object
	 */
	@Deprecated
	public Object callReturnObj(String callString, int type);

	/**
	 * To call a database function and return one object
	 * 
	 * @param callString
	 * @param value
	 * @param type
	 * @return Object
	 */
	@Deprecated
	public Object callReturnObj(String callString, Object value, int type);

	/**
	 * To call a database function and return one object
	 * 
	 * @param callString
	 * @param values
	 * @param type
	 * @return Object
	 */
	@Deprecated
	public Object callReturnObj(String callString, Object[] values, int type);

	/**
	 * To update a record into database
	 * 
	 * @param excuteString
	 * @return Integer
	 */
	@Deprecated
	public Integer update(String excuteString);

	/**
	 * To update a record into database
	 * 
	 * @param excuteString
	 * @param values
	 * @return Integer
	 */
	@Deprecated
	public Integer update(String excuteString, Object[] values);

	// ========================================================
	// PrepareCriteria read methods
	// ========================================================

	/**
	 * To query Database with "PrepareCriteria" parameters
	 * 
	 * @param criteria
	 * @return result list
	 */
	@Deprecated
	public List<?> find(PrepareCriteria criteria);

	/**
	 * To query Database with "PrepareCriteria" parameters for a unique result
	 * 
	 * @param criteria
	 * @return Object
	 */
	@Deprecated
	public Object findUnique(PrepareCriteria criteria);

	/**
	 * To call a procedure with "PrepareCriteria" parameters and return a
	 * resultset
	 * 
	 * @param criteria
	 * @return ResultSet
	 */
	@Deprecated
	public ResultSet callReturnRs(PrepareCriteria criteria);

	/**
	 * To call a database function and return one object
	 * 
	 * @param criteria
	 * @param type
	 * @return Object
	 */
	@Deprecated
	public Object callReturnObj(PrepareCriteria criteria, int type);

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
	public Integer update(PrepareCriteria criteria);

}
