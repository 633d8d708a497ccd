/*
 * Two topics cache modes, override and union, each carrying its lowercase string value, with one
 * shared companion helper instance exposed as Companion.
 */
package com.obleno.core.topics.models;

import androidx.annotation.NonNull;

import topics.TopicsCacheCompanion;

public enum TopicsCacheType {

	OVERRIDE("override"),
	UNION("union");

	@NonNull
	public static final TopicsCacheCompanion Companion = new TopicsCacheCompanion();

	@NonNull
	public final String value;

	/**
	 * Default Constructor.
	 *
	 * @param value - value as String
	 */
	TopicsCacheType(@NonNull String value) {
		this.value = value;
	}

	@NonNull
	public final String getValue() {
		return this.value;
	}
}
