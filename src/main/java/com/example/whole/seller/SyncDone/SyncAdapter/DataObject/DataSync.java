/*
 * Holds the settings of one table's sync, fixed at construction: the HTTP method, the service name
 * and URL, the local table, the column that identifies a row, the column set when a row is synced,
 * and an optional row filter. DataSyncModel.updateSynced reads the update and unique columns to
 * build its UPDATE.
 */
package com.example.whole.seller.SyncDone.SyncAdapter.DataObject;

// One <services …/> entry of a sync asset list
public class DataSync {

    private final String httpMethod;
    private final String serviceName;
    private final String tableName;
    private final String uniqueColumn;
    private final String updateColumn;
    private final String serviceUrl;
    private final String whereCondition;

    /**
     * Stores the arguments as given, in this order, with no checks for null or empty values.
     */
    public DataSync(String httpMethod, String serviceName, String tableName, String uniqueColumn,
                    String updateColumn, String serviceUrl, String whereCondition) {
        this.httpMethod = httpMethod;
        this.serviceName = serviceName;
        this.tableName = tableName;
        this.uniqueColumn = uniqueColumn;
        this.updateColumn = updateColumn;
        this.serviceUrl = serviceUrl;
        this.whereCondition = whereCondition;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getTableName() {
        return tableName;
    }

    public String getUniqueColumn() {
        return uniqueColumn;
    }

    public String getUpdateColumn() {
        return updateColumn;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getWhereCondition() {
        return whereCondition;
    }
}
