/*
 * Exercises the entity, finder and JDBC services and the string property mapper against the
 * database that the example Spring context configures. All tests share the same three services,
 * set up once, and rows saved in one test stay in the database, so each test uses its own author
 * value to keep its queries apart from the others' rows. Saving goes through the entity service,
 * while the finder and JDBC services read and change the same rows by query, by named query, by
 * SQL and by stored function.
 */
package com.sysadex.persistence.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sysadex.example.Book;
import com.sysadex.persistence.dao.helper.PrepareCriteria;
import com.sysadex.persistence.mapper.StringPropertyMapper;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.FileSystemXmlApplicationContext;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Each job of the services, through the example's context as a caller wires it.
 */
public class PersistenceServicesTest {

	private static GenericEntityService entityService;
	private static GenericFinderService finderService;
	private static GenericJdbcService jdbcService;

	@BeforeClass
	public static void wire() {
		ApplicationContext context = new FileSystemXmlApplicationContext("example/example-context.xml");
		entityService = context.getBean(GenericEntityService.class);
		finderService = context.getBean(GenericFinderService.class);
		jdbcService = context.getBean(GenericJdbcService.class);
	}

	private static Book book(String title, String author) {
		Book book = new Book();
		book.setTitle(title);
		book.setAuthor(author);
		// The month argument is zero-based, so 11 is the twelfth month, which the mapper test
		// expects to see formatted as 12.
		book.setCreateDate(new GregorianCalendar(2026, 11, 24).getTime());
		return book;
	}

	@Test
	public void entityServiceSavesFindsUpdatesAndDeletes() {
		Serializable id = entityService.save(book("Draft", "Entity"));
		Book saved = entityService.findByIdentifier(Book.class, id);
		assertEquals("Draft", saved.getTitle());
		saved.setTitle("Final");
		entityService.update(saved);
		assertEquals("Final", entityService.findByIdentifier(Book.class, id).getTitle());

		List<Serializable> ids = entityService.save(Arrays.asList(book("One", "Entity"), book("Two", "Entity")));
		// At this point three rows have author Entity; the first is titled Final and is excluded,
		// so exactly two rows change.
		assertEquals(2, entityService.bulkUpdate("update Book set title = ? where author = ? and title <> ?",
				new Object[] { "Bulk", "Entity", "Final" }));
		// ids.get(1) is the book saved as Two, which the bulk update renamed.
		assertEquals("Bulk", entityService.findByIdentifier(Book.class, ids.get(1)).getTitle());
		// idsOf gives Longs; containsAll matches them to the saved ids by equality.
		assertTrue(idsOf(entityService.findAll(Book.class)).containsAll(ids));

		// through lazy proxies
		entityService.deleteAll(Book.class, ids);
		entityService.delete(saved);
		// A deleted identifier is expected to come back as null, not as an exception.
		assertNull(entityService.findByIdentifier(Book.class, id));
		assertFalse(idsOf(entityService.findAll(Book.class)).contains(ids.get(0)));

		Object processed = entityService.execute(new TransactionalProcess() {
			@Override
			public Object doTransaction(Object... arg) {
				// The varargs given to execute arrive here as arg, so arg[0] is the title and
				// arg[1] the author; the returned id becomes execute's result.
				return entityService.save(book((String) arg[0], (String) arg[1]));
			}
		}, "Processed", "Entity");
		assertEquals("Processed", entityService.findByIdentifier(Book.class, (Serializable) processed).getTitle());
	}

	private static List<Long> idsOf(List<Book> books) {
		// Collects each book's id so that lists of entities can be checked against saved
		// identifiers.
		Long[] ids = new Long[books.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = books.get(i).getId();
		}
		return Arrays.asList(ids);
	}

	@Test
	public void finderServiceFindsByQueryAndNamedQuery() {
		entityService.save(book("First", "Finder"));
		entityService.save(book("Second", "Finder"));

		// Descending title order puts Second before First.
		List<Book> found = finderService.find("from Book where author = ? order by title desc", "Finder");
		assertEquals("Second", found.get(0).getTitle());
		assertEquals(2, found.size());
		// Only the row count is checked here; what the named query selects is defined outside this
		// test.
		List<Book> named = finderService.findByNamedQuery("Book.byAuthor", "Finder");
		assertEquals(2, named.size());

		// No matching row gives null.
		assertNull(finderService.findUnique("from Book where author = ?", "Nobody"));
		assertEquals("First", finderService.<Book> findUnique("from Book where title = ?", "First").getTitle());
		try {
			finderService.findUnique("from Book where author = ?", "Finder");
			fail("two rows are not unique");
		} catch (IncorrectResultSizeDataAccessException e) {
			// More than one row fails with the actual count, here the two Finder books.
			assertEquals(2, e.getActualSize());
		}
	}

	@Test
	public void jdbcServiceQueriesAndUpdates() {
		entityService.save(book("Query", "Jdbc"));
		List<?> rows = jdbcService.find("select TITLE from BOOK where AUTHOR = ?", "Jdbc");
		// Each row comes back as a map keyed by the column name as selected.
		assertEquals("Query", ((Map<?, ?>) rows.get(0)).get("TITLE"));
		assertEquals(1, jdbcService.update("update BOOK set TITLE = ? where AUTHOR = ?", new Object[] { "Updated", "Jdbc" })
				.intValue());
		assertEquals("Updated", jdbcService.findUnique("select TITLE from BOOK where AUTHOR = ?", "Jdbc"));

		PrepareCriteria criteria = new PrepareCriteria();
		criteria.createConfiguration("update BOOK set TITLE = ? where AUTHOR = ?");
		// Parameter indexes are zero-based here, matching the placeholders in order.
		criteria.add(0, "Criteria");
		criteria.add(1, "Jdbc");
		assertEquals(1, jdbcService.update(criteria).intValue());
		// The second statement gets its own two values at the same indexes before it is run.
		criteria.createConfiguration("select TITLE from BOOK where AUTHOR = ? and TITLE = ?");
		criteria.add(0, "Jdbc");
		criteria.add(1, "Criteria");
		assertEquals(1, jdbcService.find(criteria).size());
		// The single row's single column comes back as the value itself.
		assertEquals("Criteria", jdbcService.findUnique(criteria));
	}

	/**
	 * The rows of the books by the author, as a stored function that returns a cursor gives them.
	 */
	public static ResultSet booksBy(Connection connection, String author) throws SQLException {
		// H2 passes its own connection as the first argument when the alias below is called; the
		// author comes from the call's input parameter.
		PreparedStatement statement = connection.prepareStatement("select TITLE from BOOK where AUTHOR = ? order by TITLE");
		statement.setString(1, author);
		return statement.executeQuery();
	}

	@Test
	public void jdbcServiceCallsFunctions() throws SQLException {
		// The first placeholder is the VARCHAR result; the array fills the two input placeholders,
		// so CONCAT of a and b gives ab.
		assertEquals("ab", jdbcService.callReturnObj("{? = call CONCAT(?, ?)}", new Object[] { "a", "b" }, Types.VARCHAR));

		entityService.save(book("Called", "Call"));
		entityService.save(book("Cursor", "Call"));
		// Binds the SQL function name to booksBy; if not exists keeps the statement from failing
		// when the alias is already defined.
		jdbcService.update("create alias if not exists BOOKS_BY for '" + getClass().getName() + ".booksBy'");
		ResultSet rows = jdbcService.callReturnRs("{? = call BOOKS_BY(?)}", "Call");
		// Ordered by title, so Called comes before Cursor, and the rows are read once by name and
		// once by column index.
		assertTrue(rows.next());
		assertEquals("Called", rows.getString("TITLE"));
		assertTrue(rows.next());
		assertEquals("Cursor", rows.getString(1));
		assertFalse(rows.next());
	}

	/**
	 * All properties are Strings, so the mapper must turn each column value into text; the names
	 * match the column aliases in the mapper query.
	 */
	public static class BookRow {
		private String id;
		private String title;
		private String createDate;
		private String author;

		public String getId() { return id; }
		public void setId(String id) { this.id = id; }
		public String getTitle() { return title; }
		public void setTitle(String title) { this.title = title; }
		public String getCreateDate() { return createDate; }
		public void setCreateDate(String createDate) { this.createDate = createDate; }
		public String getAuthor() { return author; }
		public void setAuthor(String author) { this.author = author; }
	}

	@Test
	public void stringPropertyMapperMapsRowToStrings() {
		Serializable id = entityService.save(book("Mapped", "Mapper"));
		StringPropertyMapper<BookRow> mapper = new StringPropertyMapper<BookRow>();
		mapper.setBeanClass(BookRow.class);
		// The ignored property is left unset, which the null author check below relies on.
		mapper.setIgnoreProperties(Arrays.asList("author"));

		BookRow row = jdbcService.getJdbcTemplate().queryForObject(
				"select BOOK_ID as id, TITLE as title, CREATE_DATE as createDate, AUTHOR as author from BOOK where BOOK_ID = ?",
				mapper, id);
		assertEquals(id.toString(), row.getId());
		assertEquals("Mapped", row.getTitle());
		// The mapper is expected to write the date as day/month/year.
		assertEquals("24/12/2026", row.getCreateDate());
		assertNull(row.getAuthor());
	}
}
