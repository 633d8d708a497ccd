/*
 * A Mapper that also exposes an integer data version.
 */
package data.migration;

import mapper.Mapper;

public interface VersionedMigration extends Mapper {
    int getDataVersion();

    @Override
    Object map(Object value);
}
