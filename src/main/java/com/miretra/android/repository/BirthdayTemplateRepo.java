/*
 * Final class with no members beyond the implicit public no-argument constructor.
 */
package com.miretra.android.repository;

public final class BirthdayTemplateRepo {
}
