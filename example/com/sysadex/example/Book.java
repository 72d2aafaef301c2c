/*
 * Book is a JPA entity mapped to table BOOK. Its identifier comes from the database sequence
 * BOOK_SEQ, and the named query Book.byAuthor takes the author as its one positional parameter.
 * The two generator annotations name the classes BookDescription and BookTransformer and their
 * package; the transformer's annotation also names BookTemplate as its template class.
 */
package com.sysadex.example;

import com.sysadex.persistence.entity.annotation.CreateDate;
import com.sysadex.persistence.generator.entity.annotation.EntityDescriptionGenerator;
import com.sysadex.persistence.generator.entity.annotation.EntityTransformerGenerator;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * The example's entity, for the persistence services and the generator alike.
 */
@Entity
@Table(name = "BOOK")
@NamedQuery(name = "Book.byAuthor", query = "from Book where author = ?")
@EntityDescriptionGenerator(className = "BookDescription", packageName = "com.sysadex.example.generated")
@EntityTransformerGenerator(className = "BookTransformer", templateName = "com.sysadex.example.BookTemplate",
		packageName = "com.sysadex.example.generated")
public class Book {

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "bookSequence")
	@SequenceGenerator(name = "bookSequence", sequenceName = "BOOK_SEQ")
	@Column(name = "BOOK_ID")
	private Long id;

	/**
	 * The length of 80 here, and of 40 for AUTHOR, only sizes the mapped column; the setters do
	 * not check it.
	 */
	@Column(name = "TITLE", length = 80)
	private String title;

	@Column(name = "AUTHOR", length = 40)
	private String author;

	@CreateDate
	@Column(name = "CREATE_DATE")
	private Date createDate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
}
