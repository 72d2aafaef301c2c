package com.sysadex.example;

import com.sysadex.persistence.entity.transformer.EntityTemplate;

/**
 * What a form gives of a book; the generated BookTransformer turns it into a Book.
 */
public class BookTemplate implements EntityTemplate {

	private Long id;

	private String title;

	private String author;

	public BookTemplate(Long id, String title, String author) {
		this.id = id;
		this.title = title;
		this.author = author;
	}

	public Long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getAuthor() {
		return author;
	}

	@Override
	public Object toEntity() {
		Book book = new Book();
		book.setId(id);
		book.setTitle(title);
		book.setAuthor(author);
		return book;
	}
}
