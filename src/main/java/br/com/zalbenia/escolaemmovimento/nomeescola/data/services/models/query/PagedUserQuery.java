/*
 * Holds the parameters for fetching users one page at a time. The caller sets the user id, label,
 * token, user and page number and reads them back through the getters. The class has no
 * serialization annotations.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.query;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;

public class PagedUserQuery {
    private Integer userId;
    private Boolean enabled;
    private int pageNumber;
    /**
     * Page size defaults to 50 and no method here changes it, while pageNumber stays 0 until
     * setPageNumber is called.
     */
    private int pageSize = 50;
    private String label;
    private String token;
    private User user;

    public Integer getUserId() {
        return userId;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public User getUser() {
        return user;
    }
}
