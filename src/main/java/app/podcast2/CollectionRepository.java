package app.podcast2;

import com.cyrolio.domain.Result;
import com.cyrolio.domain.model.View;
import com.cyrolio.domain.repository.CollectionRepo$TAG;

import java.util.List;

import app.model.Collection2;
import app.model.ContentRow;
import app.model.CollectionItem;
import app.model.CollectionMetaData;
import app.model.FullCollection;
import app.model.OnDemandView;
import app.model.Station2;
import app.model.Tag2;
import app.model.Tag3;

/**
 * Collection lookups. Each method takes the continuation last and returns Object, and most
 * outcomes are wrapped in Result.
 */
public interface CollectionRepository {
    Object getCollection(int collectionId, kt.a_2<? super Result<Collection2>> continuation);

    Object getCollectionBlocks(View view, kt.a_2<? super Result<List<ContentRow>>> continuation);

    /**
     * Takes a tag id, not a collection id, unlike the neighbouring collection lookups.
     */
    Object getCollectionItems(int tagId, kt.a_2<? super Result<List<CollectionItem>>> continuation);

    Object getCollectionMetaData(int collectionId, kt.a_2<? super Result<CollectionMetaData>> continuation);

    /**
     * limit is an Integer rather than an int, so it may be null. episodeType narrows which episode
     * ids are returned.
     */
    Object getCollectionOfEpisodeIds(int collectionId, Integer limit, String episodeType, kt.a_2<? super Result<List<Integer>>> continuation);

    Object getCollectionOfStations(kt.a_2<? super Result<List<Tag2>>> continuation);

    Object getCollectionOfTags(kt.a_2<? super Result<List<Tag2>>> continuation);

    Object getCollectionStations(kt.a_2<? super Result<List<Station2>>> continuation);

    /**
     * Selected by a CollectionRepo$TAG value rather than by a numeric id.
     */
    Object getCollectionTags(CollectionRepo$TAG tag, kt.a_2<? super Result<List<Tag3>>> continuation);

    Object getFullEpisodeCollection(int collectionId, kt.a_2<? super Result<FullCollection>> continuation);

    Object getFullOnDemand(kt.a_2<? super Result<OnDemandView>> continuation);

    Object getHeroStationCollection(kt.a_2<? super Result<List<CollectionItem>>> continuation);
}
