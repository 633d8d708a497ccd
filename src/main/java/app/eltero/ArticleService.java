/*
 * Declares the article operations: fetching an article from a start section and locator, getting
 * its link, checking a guide deep link and sending view statistics, each answered through a
 * continuation.
 */
package app.eltero;

import ft.z_2;

import java.net.URISyntaxException;

import kotlin.Result;

import guide.ArticleLocator;
import guide.GuideArticle;
import guide.GuideArticleLink;

public interface ArticleService {
    /**
     * Declares URISyntaxException, as does the stats call, so callers must handle it; the article
     * or its failure arrives wrapped in a Result.
     */
    Object getArticle_BWLJW6A(String articleId, long startSection, ArticleLocator locator, kt.a_2<? super Result<GuideArticle>> continuation) throws URISyntaxException;

    Object getGuideArticleLink_gIAlu_s(String articleId, kt.a_2<? super Result<GuideArticleLink>> continuation);

    Object isValidGuideUrl(String deepLink, kt.a_2<? super Boolean> continuation);

    Object sendArticleStatsView_BWLJW6A(String articleId, long startSection, ArticleLocator locator, kt.a_2<? super Result<z_2>> continuation) throws URISyntaxException;
}
