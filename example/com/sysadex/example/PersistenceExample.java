/*
 * Loads a Spring context and takes three services from it by type. It saves two books by one
 * author, then reads them back twice: once as Book entities through HQL, and once as raw rows
 * through SQL on the BOOK table.
 */
package com.sysadex.example;

import com.sysadex.persistence.service.GenericEntityService;
import com.sysadex.persistence.service.GenericFinderService;
import com.sysadex.persistence.service.GenericJdbcService;

import java.util.Date;
import java.util.List;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.FileSystemXmlApplicationContext;

/**
 * Saves two books through the entity service and reads them back through the finder and the JDBC
 * services.
 */
public class PersistenceExample {

	public static void main(String[] args) {
		// A plain path like this is resolved against the working directory, so the example must be
		// run from the project root.
		ApplicationContext context = new FileSystemXmlApplicationContext("example/example-context.xml");
		// getBean by type throws if the context holds no bean of that type or more than one.
		GenericEntityService entityService = context.getBean(GenericEntityService.class);
		GenericFinderService finderService = context.getBean(GenericFinderService.class);
		GenericJdbcService jdbcService = context.getBean(GenericJdbcService.class);

		entityService.save(book("Persistence in practice", "Ada Lee"));
		entityService.save(book("Mapping tables", "Ada Lee"));

		// The ? binds to "Ada Lee". Ordering by title puts "Mapping tables" before "Persistence in
		// practice".
		List<Book> books = finderService.find("from Book where author = ? order by title", "Ada Lee");
		for (Book book : books) {
			System.out.println("finder: " + book.getId() + " " + book.getTitle() + " by " + book.getAuthor());
		}
		System.out.println("jdbc: " + jdbcService.find("select BOOK_ID, TITLE from BOOK where AUTHOR = ? order by TITLE", "Ada Lee"));
	}

	/**
	 * The id is left null so the BOOK_SEQ sequence assigns it on save.
	 */
	private static Book book(String title, String author) {
		Book book = new Book();
		book.setTitle(title);
		book.setAuthor(author);
		book.setCreateDate(new Date());
		return book;
	}
}
