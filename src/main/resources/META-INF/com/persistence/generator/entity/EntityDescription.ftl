package ${packageName};

/**
 * Names of the entity's alias, table, properties, columns and sequences.
 * Generated from the entity's annotations: do not edit.
 */
public class ${className} {

    public static final String ALIAS = "${aliasName}";
<#if tableReflector??>

    public static final String TABLE = "${tableReflector.name}";
</#if>
<#list properties as property>

    public static final String ${toConstantFormat(property)} = "${property}";
</#list>
<#if columnReflectors??>
<#list columnReflectors as column>

    public static final String COLUMN_${toUpperCase(column.name)} = "${column.name}";
    public static final int COLUMN_${toUpperCase(column.name)}_LENGTH = ${changeNumberToString(column.length)};
    public static final String COLUMN_${toUpperCase(column.name)}_TYPE = "${column.type}";
</#list>
</#if>
<#if sequenceReflectors??>
<#list sequenceReflectors as sequence>

    public static final String SEQUENCE_${toUpperCase(sequence.sequenceName)} = "${sequence.sequenceName}";
</#list>
</#if>
}
