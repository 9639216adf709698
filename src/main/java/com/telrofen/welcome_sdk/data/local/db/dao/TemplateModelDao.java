/*
 * Declares template storage operations: insert and delete-all return Completables, while the
 * single and list reads return their results directly.
 */
package com.telrofen.welcome_sdk.data.local.db.dao;

import com.telrofen.welcome_sdk.data.TemplateModel;

import io.reactivex.Completable;

import java.util.List;

public interface TemplateModelDao {

    Completable insert(TemplateModel templateModel);

    TemplateModel getTemplate();

    Completable deleteAll();

    List<TemplateModel> getAll();

}
