/*
 * Gson type token for a nullable list of nullable Faq_top_question, kept past erasure.
 */
package app.talvelor.bike.ui.helpAndSupport.repo

import app.talvelor.bike.roomDb.entity.Faq_top_question

import com.google.gson.reflect.TypeToken

class HelpAndSupportRepoGetTopQuestionOnResponseTypeClosure1x1x1 : TypeToken<List<Faq_top_question?>?>()
