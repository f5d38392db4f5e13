package com.amazon.prism.android.service.utils;

import com.amazon.prism.android.service.dtos.data.EnrolledProfileDTO;
import com.amazon.prism.android.service.dtos.data.PrismDirectedIdInputMembersDTO;
import com.amazon.prism.android.service.dtos.data.ProfileTypeDTO;
import com.amazon.prism.android.service.dtos.request.GetPrismDirectedIdRequestDTO;
import com.amazon.prism.android.service.dtos.request.GetProfileRequestDTO;
import com.amazon.prism.android.service.dtos.request.ListEnrolledProfilesRequestDTO;
import com.amazon.prismaidl.requests.AuthProof;
import com.amazon.prismaidl.requests.RequestContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Utility class for creating request DTOs.
 */
public class RequestUtils {
  /**
   * Throws so that even a reflective call cannot create an instance; every member is static.
   */
  private RequestUtils() {
    throw new RuntimeException("No instances!");
  }
  /**
   * Creates an instance of a ListEnrolledProfilesRequestDTO.
   *
   * @param source the source package name
   * @param prismDirectedId the directed id of the actor
   * @param authProof The authorization proof(s) used by the PRISM service
   * @param shouldForceSync Indicates that profiles should be synced rather than taken from a cache
   * @return An instance of the newly created request DTO
   */
  public static ListEnrolledProfilesRequestDTO createListEnrolledProfilesRequestDTO(
      String source, String prismDirectedId, AuthProof authProof, boolean shouldForceSync) {
    // Each DTO gets its own RequestContext with a new random request id. Two calls never share an
    // id.
    ListEnrolledProfilesRequestDTO requestDTO = new ListEnrolledProfilesRequestDTO(
        source, authProof, createRequestContext(), prismDirectedId);
    requestDTO.setShouldForceSync(shouldForceSync);
    return requestDTO;
  }

  /**
   * Creates an instance of a GetProfileRequestDTO.
   * @param source the source package name
   * @param prismDirectedId the directed id of the actor
   * @param programId the program ID of the PRISM
   * @param authProof The authorization proof(s) used by the PRISM service
   * @param shouldForceSync Indicates that profiles should be synced rather than taken from a cache
   * @return An instance of the newly created request DTO
   */
  public static GetProfileRequestDTO createGetProfileRequestDTO(
      String source, String prismDirectedId, String programId, AuthProof authProof, boolean shouldForceSync) {
    GetProfileRequestDTO requestDTO = new GetProfileRequestDTO(
        source, authProof, createRequestContext(), programId, prismDirectedId);
    requestDTO.setShouldForceSync(shouldForceSync);
    return requestDTO;
  }


  /**
   * Creates an instance of a GetPrismDirectedIdRequest
   *
   * @param authProof The authorization proof(s) used by the PRISM service
   * @param shouldForceSync Indicates that profiles should be synced rather than taken from a cache
   * @param source the source package name
   * @param programId the program ID of the PRISM
   * @param profileId the profile ID of the PRISM profile
   * @param directedId the directed id of the actor
   * @return An instance of the newly created request DTO
   */
  public static GetPrismDirectedIdRequestDTO createGetPrismDirectedIdRequestDTO(
      String source, AuthProof authProof, boolean shouldForceSync, String programId, String profileId, String directedId) {
    // Wraps the single profile/directed-id pair as a one-element list for the list-based overload.
    List<PrismDirectedIdInputMembersDTO> directedIdInputMemberList = new ArrayList<>();
    directedIdInputMemberList.add(new PrismDirectedIdInputMembersDTO(profileId, directedId));
    return createGetPrismDirectedIdRequestDTO(source, authProof, shouldForceSync, programId, directedIdInputMemberList);
  }

  /**
   * Creates an instance of a GetPrismDirectedIdRequest
   *
   * @param authProof The authorization proof(s) used by the PRISM service
   * @param shouldForceSync Indicates that profiles should be synced rather than taken from a cache
   * @param source the source package name
   * @param programId the program ID of the PRISM
   * @param directedIdInputMemberList List of all the directed id input members
   * @return An instance of the newly created request DTO
   */
  public static GetPrismDirectedIdRequestDTO createGetPrismDirectedIdRequestDTO(
      String source, AuthProof authProof, boolean shouldForceSync, String programId,
      List<PrismDirectedIdInputMembersDTO> directedIdInputMemberList) {

    GetPrismDirectedIdRequestDTO requestDTO = new GetPrismDirectedIdRequestDTO(
        source, authProof, createRequestContext(), programId, directedIdInputMemberList);

    requestDTO.setShouldForceSync(shouldForceSync);

    return requestDTO;
  }

  /**
   * Generates a list of PrismDirectedIdInputMembersDTO from the non-child enrolled profiles and the given directed IDs.
   * @param directedIds the directed IDs to pair with each profile ID
   * @param enrolledProfileDTOs the list of enrolledProfileDTOs whose profile ID's should be added the input members
   * @return The list of PrismDirectedIdInputMembersDTOs
   */
  public static List<PrismDirectedIdInputMembersDTO> getPrismDirectedIdInputMembersList(
      Set<String> directedIds, List<EnrolledProfileDTO> enrolledProfileDTOs) {

    // Builds a cross product of each non-child profile with every directed id. Example: 3 profiles
    // (one CHILD) and 2 ids give 4 members, grouped by profile in list order, with ids in set
    // iteration order. An empty set or list gives an empty list.
    List<PrismDirectedIdInputMembersDTO> prismDirectedIdInputMembersList = new ArrayList<>();

    for (EnrolledProfileDTO enrolledProfileDTO : enrolledProfileDTOs) {
      // Calling equals on the constant makes a null subtype count as non-child. A null profile
      // type still throws NullPointerException.
      if (!ProfileTypeDTO.Type.CHILD.equals(enrolledProfileDTO.getProfileType().getSubType())) {
        for (String directedId : directedIds) {
          prismDirectedIdInputMembersList.add(new PrismDirectedIdInputMembersDTO(enrolledProfileDTO.getProfileId(), directedId));
        }
      }
    }

    return prismDirectedIdInputMembersList;
  }

  /**
   * Creates an instance of an AuthProof
   *
   * @param prismDirectedId the directed id of the actor
   * @param authToken the OAuth token for the client
   * @return An instance of the newly created AuthProof
   */
  public static AuthProof createAuthProof(String prismDirectedId, String authToken) {
    // Neither argument is checked here. A null id or token is passed on to the builder as is.
    return AuthProof.builder()
        .customerDirectedId(prismDirectedId)
        .accessToken(authToken)
        .build();
  }

  private static RequestContext createRequestContext() {
    return RequestContext.builder()
        .requestId(generateRequestId())
        .build();
  }

  private static String generateRequestId() {
    // A random UUID in its 36-character hyphenated form, e.g. 8-4-4-4-12 hex digits.
    return UUID.randomUUID().toString();
  }
}
