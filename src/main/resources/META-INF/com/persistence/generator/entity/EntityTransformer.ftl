<#assign entity = entityName?replace("$", ".")>
package ${packageName};

import com.sysadex.persistence.entity.transformer.EntityTransformer;

/**
 * Transforms a ${templateName} into a ${entity}.
 * Generated from the entity's annotations: do not edit.
 */
public class ${className} extends EntityTransformer<${entity}, ${templateName}> {

    @Override
    public ${entity} toEntity(${templateName} entityTemplate) {
        ${entity} entity = new ${entity}();
<#list mutators as mutator>
        entity.${mutator.name}(entityTemplate.${accessors[mutator?index].name}());
</#list>
        return entity;
    }
}
