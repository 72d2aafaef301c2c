package com.sysadex.persistence.entity.transformer;

/**
 * This is the basic class for the transformer
 *
 */
public abstract class EntityTransformer<T, S extends EntityTemplate> {

    /**
     * Transform the template to the entity
     *
     * @param entityTemplate
     * @return
     */
    public abstract T toEntity(S entityTemplate);
}
