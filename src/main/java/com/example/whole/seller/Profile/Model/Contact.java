/*
 * Keeps a contact's id, phone number and email from the constructor. Getters expose the number and
 * email, while the id is only stored.
 */
package com.example.whole.seller.Profile.Model;

// One row of tbld_contact_address
public class Contact {

    private String id;
    private String contactNo;
    private String email;

    public Contact(String id, String contactNo, String email) {
        this.id = id;
        this.contactNo = contactNo;
        this.email = email;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getEmail() {
        return email;
    }
}
