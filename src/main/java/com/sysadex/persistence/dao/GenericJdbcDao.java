/*
 * Declares the JDBC DAO contract: accessors for the data source and the two Spring templates, plus
 * deprecated shortcuts for list and single-value queries, stored calls that return an object or a
 * result set, and updates that return a row count.
 */
package com.sysadex.persistence.dao;

import java.sql.ResultSet;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

/**
 * Generic Jdbc-based Dao interface. Allow JDBC-based access to tables with basic data access operations.
 */
public interface GenericJdbcDao {
	
	public DataSource getDataSource();
	
	public JdbcTemplate getJdbcTemplate();
	
	public NamedParameterJdbcTemplate getNamedParameterJdbcTemplate();

	@Deprecated
	public List<?> find(String queryString);

	@Deprecated
	public List<?> find(String queryString, Object value);
	
	@Deprecated
	public List<?> find(String queryString, Object[] values);
	
	@Deprecated
	public Object findUnique(String queryString);

	@Deprecated
	public Object findUnique(String queryString, Object value);

	@Deprecated
	public Object findUnique(String queryString, Object[] values);
	
	@Deprecated
	public ResultSet callReturnRs(String callString);
	
	@Deprecated
	public ResultSet callReturnRs(String callString, Object value);
	
	@Deprecated
	public ResultSet callReturnRs(String callString, Object[] values);

	/**
	 * type is the java.sql.Types code that the implementation registers for the call's first
	 * parameter, which holds the result.
	 */
	@Deprecated
	public Object callReturnObj(String callString, int type);

	@Deprecated
	public Object callReturnObj(String callString, Object value, int type);
	
	@Deprecated
	public Object callReturnObj(String callString, Object[] values, int type);

	/**
	 * Returns the number of rows the statement changed.
	 */
	@Deprecated
	public Integer update(String updateString);
	
	@Deprecated
	public Integer update(String updateString, Object[] values);
	
}
