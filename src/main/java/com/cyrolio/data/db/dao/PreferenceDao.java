/*
 * Declares data access for preference rows in the shape Kotlin suspend functions compile to. Each
 * Object-returning method takes a Continuation as its last parameter, while the Flow methods take
 * none and return a stream. Reads come as a one-shot list, a single row by id, or a Flow of
 * either. Writes cover upsert of one or many rows, delete by id, by type or of all rows, and a
 * combined delete-and-upsert for one type.
 */
package com.cyrolio.data.db.dao;

import com.cyrolio.data.db.entity.PreferenceEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface PreferenceDao {
  public Object getPreferences(Continuation<? super List<PreferenceEntity>> continuation);

  public Flow getPreferencesFlow();

  public Object getPreference(int id, Continuation<? super PreferenceEntity> continuation);

  public Flow getPreferenceFlow(int id);

  public Object upsert(PreferenceEntity preference, Continuation<? super Unit> continuation);

  public Object upsert(List<PreferenceEntity> preferences, Continuation<? super Unit> continuation);

  public Object delete(int id, Continuation<? super Unit> continuation);

  public Object delete(String type, Continuation<? super Unit> continuation);

  public Object deleteAll(Continuation<? super Unit> continuation);

  public Object deleteAndUpsert(String type, List<PreferenceEntity> preferences,
      Continuation<? super Unit> continuation);
}
