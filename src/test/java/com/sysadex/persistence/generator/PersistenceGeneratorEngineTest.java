/*
 * Generates the Book sources from the example generator configuration, compiles them with the JDK
 * compiler into a private class directory and loads them in a child class loader. The one-time
 * setup fixes the output location through a system property before the engine runs and clears it
 * after all tests. The tests then read the generated description's public static constants by
 * reflection and run the generated transformer against the project's Book types.
 */
package com.sysadex.persistence.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sysadex.example.Book;
import com.sysadex.example.BookTemplate;
import com.sysadex.persistence.entity.transformer.EntityTransformer;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;

import javax.tools.ToolProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The generator program's files for the example's entity, written to an absolute location and
 * compiled against the project's classes.
 */
public class PersistenceGeneratorEngineTest {

    /**
     * Absolute output root, shared by setup and by the test that reads the generated transformer
     * source.
     */
    private static File generated;
    /**
     * Loader of the freshly compiled classes; both tests depend on the setup having filled it.
     */
    private static ClassLoader compiled;

    @BeforeClass
    public static void generate() throws Exception {
        // Made absolute so the property below does not depend on how the engine resolves relative
        // paths; the trailing slash lets the value serve as a directory prefix.
        generated = new File("target/generated-test").getAbsoluteFile();
        System.setProperty("generated.location", generated.getAbsolutePath() + "/");
        PersistenceGeneratorEngine.getInstance("example/generator.xml").generateAll();

        File classes = new File(generated, "classes");
        classes.mkdirs();
        String sources = generated.getPath() + "/com/sysadex/example/generated/";
        // The compiler returns 0 only when both files compile, and the classpath lets them resolve
        // Book, BookTemplate and EntityTransformer.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.getPath(),
                "-cp", "target/classes" + File.pathSeparator + "target/test-classes",
                sources + "BookDescription.java", sources + "BookTransformer.java"));
        // Book's loader is the parent, so the generated transformer sees the same Book and
        // EntityTransformer classes as this test, which makes the cast below succeed.
        compiled = new URLClassLoader(new URL[] { classes.toURI().toURL() }, Book.class.getClassLoader());
    }

    @AfterClass
    public static void forgetLocation() {
        // Cleared so the location does not leak into later test classes in the same JVM.
        System.clearProperty("generated.location");
    }

    private static Object constant(String name) throws Exception {
        // The constants are static, so get takes null in place of an instance.
        return compiled.loadClass("com.sysadex.example.generated.BookDescription").getField(name).get(null);
    }

    @Test
    public void descriptionHoldsTheEntityConstants() throws Exception {
        assertEquals("book", constant("ALIAS"));
        assertEquals("BOOK", constant("TABLE"));
        assertEquals("createDate", constant("CREATE_DATE"));
        assertEquals("TITLE", constant("COLUMN_TITLE"));
        // Boxed as Integer, so this only passes if the generated constant is an int.
        assertEquals(80, constant("COLUMN_TITLE_LENGTH"));
        assertEquals("java.lang.Long", constant("COLUMN_BOOK_ID_TYPE"));
        assertEquals("BOOK_SEQ", constant("SEQUENCE_BOOK_SEQ"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void transformerFillsTheEntityFromTheTemplate() throws Exception {
        String source = new String(Files.readAllBytes(
                new File(generated, "com/sysadex/example/generated/BookTransformer.java").toPath()), "UTF-8");
        // Only the title copy is checked in the text; the create date must not be copied at all.
        assertTrue(source.contains("entity.setTitle(entityTemplate.getTitle());"));
        assertFalse(source.contains("setCreateDate"));

        // newInstance needs the generated class to have a public no-argument constructor.
        EntityTransformer<Book, BookTemplate> transformer = (EntityTransformer<Book, BookTemplate>) compiled
                .loadClass("com.sysadex.example.generated.BookTransformer").newInstance();
        Book book = transformer.toEntity(new BookTemplate(7L, "Generated", "Writer"));
        assertEquals(Long.valueOf(7L), book.getId());
        assertEquals("Generated", book.getTitle());
        assertEquals("Writer", book.getAuthor());
    }
}
