package com.sysadex.persistence.entity.transformer;

/**
 * This is the basic interface for the transformer
 *
 */
public interface EntityTemplate {

    /**
     * Transform the template to the entity
     *
     * @return
     */
    Object toEntity();
}
