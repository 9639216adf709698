/*
 * Extension predicates that classify a Document by its concrete type and country code, and
 * Brazilian national IDs also by subtype.
 */
package com.bravirex.sdk_components.common

import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.DrivingLicense
import com.bravirex.sdk_components.common.models.clean.NationalId

const val BRAZIL_COUNTRY_CODE = "BR"
const val COLOMBIA_COUNTRY_CODE = "CO"
const val VENEZUELAN_COUNTRY_CODE = "VE"
const val MIGRATORIO_SUB_TYPE = "carteira-de-registro-nacional-migratorio"

/**
 * A null country makes the safe call yield null, which never equals the code, so the result is
 * false.
 */
fun Document.isBrazilianDrivingLicence(): Boolean = this is DrivingLicense && country?.code == BRAZIL_COUNTRY_CODE
fun Document.isBrazilianNationalId(): Boolean = this is NationalId && country?.code == BRAZIL_COUNTRY_CODE
/**
 * The cast only runs after isBrazilianNationalId() has returned true, because && short-circuits,
 * so the receiver is already known to be a NationalId.
 */
fun Document.isBrazilianMigratorioNationalId(): Boolean = isBrazilianNationalId() && (this as NationalId).documentSubtypeId == MIGRATORIO_SUB_TYPE
fun Document.isColombianNationalId(): Boolean = this is NationalId && country?.code == COLOMBIA_COUNTRY_CODE
fun Document.isVenezuelanNationalId(): Boolean = this is NationalId && country?.code == VENEZUELAN_COUNTRY_CODE
