/*
 * Stand-in for an Oracle database, which can't be had here: a DataSource over an H2 URL that
 * answers a call's out parameter registered as an Oracle cursor (type -10) with the call's rows.
 * Used by the tests and the example only; it is not part of the library.
 */
package com.sysadex.stubs;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * H2 DataSource whose calls answer getObject of a cursor out parameter with the call's open result,
 * which, like an Oracle cursor, is closed with its statement. Everything else passes through to H2
 * unchanged.
 */
public class OracleStandInDataSource extends DriverManagerDataSource {

	/**
	 * Oracle's type code of a cursor out parameter.
	 */
	private static final int CURSOR = -10;

	@Override
	protected Connection getConnectionFromDriver(Properties props) throws SQLException {
		return standIn(super.getConnectionFromDriver(props));
	}

	private static Connection standIn(final Connection connection) {
		return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
				new Class<?>[] { Connection.class }, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
				Object result = passOn(connection, method, args);
				return result instanceof CallableStatement ? standIn((CallableStatement) result) : result;
			}
		});
	}

	private static CallableStatement standIn(final CallableStatement call) {
		final Set<Object> cursors = new HashSet<Object>();
		return (CallableStatement) Proxy.newProxyInstance(CallableStatement.class.getClassLoader(),
				new Class<?>[] { CallableStatement.class }, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
				if (method.getName().equals("registerOutParameter") && args.length == 2
						&& Integer.valueOf(CURSOR).equals(args[1])) {
					cursors.add(args[0]);
				} else if (method.getName().equals("getObject") && args.length == 1 && cursors.contains(args[0])) {
					// After execute, H2 holds the rows of a function that returns a result set here.
					return call.getResultSet();
				}
				return passOn(call, method, args);
			}
		});
	}

	private static Object passOn(Object target, Method method, Object[] args) throws Throwable {
		try {
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getTargetException();
		}
	}
}
