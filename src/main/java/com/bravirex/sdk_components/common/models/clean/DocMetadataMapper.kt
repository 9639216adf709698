package com.bravirex.sdk_components.common.models.clean

/**
 * Copies the metadata into its serializable form.
 */
fun DocMetadata.toDocMetadataDto(): DocMetadataDto = DocMetadataDto(taxpayerNumber = taxpayerNumber)
