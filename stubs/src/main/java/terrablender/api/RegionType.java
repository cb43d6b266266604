// Stand-in for TerraBlender (1.21.1).
package terrablender.api;

public enum RegionType {
	OVERWORLD,
	NETHER
}
