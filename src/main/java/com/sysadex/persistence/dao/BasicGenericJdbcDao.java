/*
 * Runs plain JDBC against the injected data source through Spring templates that are built once,
 * after injection. List queries return each row as a map from column name to value, and
 * single-value queries read the first column of the first row. Stored calls create a callable
 * statement, register out parameter 1, hand the inputs to CallableStatementBuilder, then run
 * through a shared callback that returns parameter 1. Cursor results come back as disconnected row
 * sets, so they outlive the connection that the template closes.
 */
package com.sysadex.persistence.dao;

import com.sysadex.persistence.dao.helper.CallableStatementBuilder;
import com.sysadex.persistence.dao.helper.PrepareStatementBuilder;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.sql.DataSource;
import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.CallableStatementCallback;
import org.springframework.jdbc.core.CallableStatementCreator;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.PreparedStatementCreator;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * Basic Jdbc-based Dao. The Dao for execute simple jdbc call, like select,
 * update, function, procedure, etc.
 * 
 * It is compatible only for Oracle.
 */
@Repository
public class BasicGenericJdbcDao implements GenericJdbcDao {

	@Autowired
	private DataSource dataSource;
	/**
	 * Null until afterPropertiesSet runs; every query, call and update in this class reaches it
	 * through getJdbcTemplate.
	 */
	private JdbcTemplate jdbcTemplate;
	/**
	 * Exposed through getNamedParameterJdbcTemplate for callers that bind :name style parameters.
	 */
	private NamedParameterJdbcTemplate namedParameterJdbcTemplate;

	/**
	 * Runs once after dependency injection, so the template getters return null until the
	 * container has called it.
	 */
	@PostConstruct
	public void afterPropertiesSet() throws Exception {
		jdbcTemplate = new JdbcTemplate(dataSource);
		namedParameterJdbcTemplate = new NamedParameterJdbcTemplate(dataSource);
	}
	
	@Override
    public DataSource getDataSource() {
	    return dataSource;
    }

	@Override
    public JdbcTemplate getJdbcTemplate() {
	    return jdbcTemplate;
    }

	@Override
    public NamedParameterJdbcTemplate getNamedParameterJdbcTemplate() {
	    return namedParameterJdbcTemplate;
    }

	/**
	 * Only the first column of the first row is read, and any further rows or columns are ignored;
	 * each call makes a new extractor.
	 */
	@SuppressWarnings("rawtypes")
    @Deprecated
	static ResultSetExtractor getResultSetExtractor() {
		return new ResultSetExtractor() {
			
			@Override
            public Object extractData(ResultSet rs) throws SQLException {
				rs.next();
	            return rs.getObject(1);
            }
		};
	}
	
	@Deprecated
	static CallableStatementCallback getCallableStatementCallback() {
		// Executes the call and returns out parameter 1, which every callReturn method registers
		// before binding its inputs. A cursor is closed with its statement, so its rows are copied
		// into a disconnected row set.
		return new CallableStatementCallback() {
			
			@Override
			public Object doInCallableStatement(CallableStatement cs)
					throws SQLException, DataAccessException {
				cs.execute();
				Object result = cs.getObject(1);
				// A cursor out parameter arrives from the driver as a ResultSet, and any other
				// type is returned exactly as the driver gave it.
				if (result instanceof ResultSet) {
					CachedRowSet rows = RowSetProvider.newFactory().createCachedRowSet();
					// populate reads the remaining rows into memory while the statement is still
					// open.
					rows.populate((ResultSet) result);
					return rows;
				}
				return result;
			}
		};
	}


	@Deprecated
	public List<?> find(String queryString) {
		// you have to use a correct query string like --> select * from tab
		// and you can use select [colum] function call etc
		return getJdbcTemplate().queryForList(queryString);
	}

	@Deprecated
	public List<?> find(String queryString, Object value) {
		// The single value is wrapped in a one-element array, so a null value still binds as one
		// null parameter instead of meaning no parameters.
		return getJdbcTemplate().queryForList(queryString, new Object[] { value });
	}
	
	@Deprecated
	public List<?> find(String queryString, Object[] values) {
		// values bind to the ? placeholders in array order.
		return getJdbcTemplate().queryForList(queryString, values);
	}
	
	@Deprecated
	public Object findUnique(String queryString) {
		PrepareStatementBuilder prepareStatementBuilder = new PrepareStatementBuilder();
		// The builder gets the raw SQL and a null value array; the template runs the statement
		// with the first-row extractor and closes it afterwards.
		PreparedStatementCreator prepareStatementCreator = prepareStatementBuilder.build(queryString, null);
		return getJdbcTemplate().query(prepareStatementCreator, getResultSetExtractor());
	}
	
	@Deprecated
	public Object findUnique(String queryString, Object value) {
		PrepareStatementBuilder prepareStatementBuilder = new PrepareStatementBuilder();
		PreparedStatementCreator prepareStatementCreator = prepareStatementBuilder.build(queryString, new Object[] { value });
		return getJdbcTemplate().query(prepareStatementCreator, getResultSetExtractor());
	}
	
	@Deprecated
	public Object findUnique(String queryString, Object[] values) {
		PrepareStatementBuilder prepareStatementBuilder = new PrepareStatementBuilder();
		PreparedStatementCreator prepareStatementCreator = prepareStatementBuilder.build(queryString, values);
		return getJdbcTemplate().query(prepareStatementCreator, getResultSetExtractor());
	}

	/**
	 * type is a java.sql.Types code for out parameter 1, so callString must put the result
	 * placeholder first, e.g. {? = call f(?)} with Types.VARCHAR for a function that returns text;
	 * the callback then returns that value.
	 */
	@Deprecated
	public Object callReturnObj(final String callString, final int type) {
		return this.getJdbcTemplate().execute(new CallableStatementCreator() {
			@Override
			public CallableStatement createCallableStatement(Connection conn)
					throws SQLException {
				// The connection comes from the template, so this statement lives only for this
				// one execute call.
				CallableStatement cs = conn.prepareCall(callString); 
				cs.registerOutParameter(1, type);
				CallableStatementBuilder callableStatementBuilder = new CallableStatementBuilder();
				return callableStatementBuilder.build(cs, callString, null);
			}
		}, getCallableStatementCallback());
	}
	
	@Deprecated
	public Object callReturnObj(final String callString, final Object value, final int type) {
		return this.getJdbcTemplate().execute(new CallableStatementCreator() {
			@Override
			public CallableStatement createCallableStatement(Connection conn)
					throws SQLException {
				CallableStatement cs = conn.prepareCall(callString); 
				cs.registerOutParameter(1, type);
				CallableStatementBuilder callableStatementBuilder = new CallableStatementBuilder();
				// As in find, the single value is wrapped in a one-element array before it reaches
				// the builder.
				return callableStatementBuilder.build(cs, callString, new Object[] {value});
			}
		}, getCallableStatementCallback());
	}
	
	@Deprecated
	public Object callReturnObj(final String callString, final Object[] values, final int type) {
		return this.getJdbcTemplate().execute(new CallableStatementCreator() {
			@Override
			public CallableStatement createCallableStatement(Connection conn)
					throws SQLException {
				CallableStatement cs = conn.prepareCall(callString); 
				cs.registerOutParameter(1, type);
				CallableStatementBuilder callableStatementBuilder = new CallableStatementBuilder();
				return callableStatementBuilder.build(cs, callString, values);
			}
		}, getCallableStatementCallback());
	}
	
	/**
	 * Same flow as callReturnObj, but out parameter 1 is registered as a cursor, so the result is
	 * cast to ResultSet; it holds the cursor's rows and needs no open connection.
	 */
	@Deprecated
	public ResultSet callReturnRs(final String callString) {
		// For a cursor, the callback returns a CachedRowSet, which implements ResultSet, so this
		// cast matches what a cursor result yields.
		return (ResultSet) this.getJdbcTemplate().execute(new CallableStatementCreator() {
			@Override
			public CallableStatement createCallableStatement(Connection conn)
					throws SQLException {
				CallableStatement cs = conn.prepareCall(callString); 
				// -10: Oracle cursor type
				cs.registerOutParameter(1, -10);
				CallableStatementBuilder callableStatementBuilder = new CallableStatementBuilder();
				return callableStatementBuilder.build(cs, callString, null);
			}
		}, getCallableStatementCallback());
	}

	@Deprecated
	public ResultSet callReturnRs(final String callString, final Object value) {
		return (ResultSet) this.getJdbcTemplate().execute(new CallableStatementCreator() {
			@Override
			public CallableStatement createCallableStatement(Connection conn)
					throws SQLException {
				CallableStatement cs = conn.prepareCall(callString); 
				// -10: Oracle cursor type
				cs.registerOutParameter(1, -10);
				CallableStatementBuilder callableStatementBuilder = new CallableStatementBuilder();
				return callableStatementBuilder.build(cs, callString, new Object[] {value});
			}
		}, getCallableStatementCallback());
	}
	
	@Deprecated
	public ResultSet callReturnRs(final String callString, final Object[] values) {
		return (ResultSet) this.getJdbcTemplate().execute(new CallableStatementCreator() {
			@Override
			public CallableStatement createCallableStatement(Connection conn)
					throws SQLException {
				CallableStatement cs = conn.prepareCall(callString); 
				// -10: Oracle cursor type
				cs.registerOutParameter(1, -10);
				CallableStatementBuilder callableStatementBuilder = new CallableStatementBuilder();
				return callableStatementBuilder.build(cs, callString, values);
			}
		}, getCallableStatementCallback());
	}

	@Deprecated
	public Integer update(String updateString) {
		// The statement takes no parameters, and the int row count from the template is boxed to
		// Integer.
		return getJdbcTemplate().update(updateString);
	}

	@Deprecated
	public Integer update(String updateString, Object[] values) {
		// values bind to the placeholders in order, e.g. {5, 7} for update t set a = ? where id =
		// ?, and the result is how many rows changed.
		return getJdbcTemplate().update(updateString, values);
	}

}
